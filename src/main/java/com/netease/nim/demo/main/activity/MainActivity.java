package com.netease.nim.demo.main.activity;

import android.content.Context;

import com.netease.nim.demo.login.LogoutHelper;

/**
 * The kits' logout hook. The app's home screen is cn.melbelia.ttx_student.ui.MainActivity; the
 * logout itself is LogoutHelper's.
 */
public class MainActivity {

    public static void logout(Context context, boolean isKickOut) {
        LogoutHelper.logout(context, isKickOut);
    }
}
