/*
 * Stand-in for NetEase IM UIKit's PinYin (com.netease.nim.uikit.business.contact.core.query): the
 * pinyin table of contact search. The stand-in has no contact search, so there is no table to
 * load or check.
 */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {

    public static void init(Context context) {
    }

    public static void validate() {
    }
}
