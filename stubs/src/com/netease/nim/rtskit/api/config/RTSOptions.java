/*
 * Stand-in for NetEase RTSKit's RTSOptions (com.netease.nim.rtskit.api.config): settings of the
 * whiteboard kit. The stand-in opens no whiteboard sessions, so nothing calls logout.
 */
package com.netease.nim.rtskit.api.config;

import android.content.Context;

public class RTSOptions {

    /** Logs the app out (the account was kicked during a whiteboard session). */
    public void logout(Context context) {
    }
}
