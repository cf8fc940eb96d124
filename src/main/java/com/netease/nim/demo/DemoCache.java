package com.netease.nim.demo;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * The application context and the IM account of the user logged in.
 */
public class DemoCache {

    private static Context context;

    private static String account;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * The user info of the account logged in.
     */
    public static UserInfo getUserInfo() {
        return NimUIKit.getUserInfoProvider().getUserInfo(account);
    }
}
