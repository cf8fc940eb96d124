package com.netease.nim.demo.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * One-to-one chats. The app keeps the kit's default chat screen, so init has nothing to set up.
 */
public class SessionHelper {

    public static void init() {
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
