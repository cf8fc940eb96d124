/*
 * Stand-in for NetEase IM SDK's NIMClient (com.netease.nimlib.sdk): starts the client and hands
 * out the services. Everything runs against the in-process cloud, NimCloud.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /**
     * Starts the client of this process: observers of an earlier start are dropped; with a
     * LoginInfo (a saved login) the client is logged in at once as that account, otherwise it is
     * UNLOGIN. The options are not read.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.init(context, info);
    }

    /**
     * The service of that interface: AuthService, AuthServiceObserver, MsgService,
     * MsgServiceObserve, ChatRoomService, ChatRoomServiceObserver, MixPushService or
     * AVChatManager.
     */
    public static <T> T getService(Class<T> clazz) {
        return NimCloud.service(clazz);
    }

    public static StatusCode getStatus() {
        return NimCloud.status();
    }

    /** The stand-in shows no status-bar notifications, so there is nothing to switch. */
    public static void toggleNotification(boolean on) {
    }
}
