/*
 * Stand-in for NetEase AVChatKit's AVChatOptions (com.netease.nim.avchatkit.config): settings of
 * the call kit. The stand-in places no calls, so nothing reads them.
 */
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

public class AVChatOptions {

    /** The app's entry activity. */
    public Class<? extends Activity> entranceActivity;

    /** The small icon of call notifications. */
    public int notificationIconRes;

    /** Logs the app out (the account was kicked during a call). */
    public void logout(Context context) {
    }
}
