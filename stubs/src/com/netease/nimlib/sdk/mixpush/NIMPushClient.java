/*
 * Stand-in for NetEase IM SDK's NIMPushClient (com.netease.nimlib.sdk.mixpush): keeps the app's
 * third-party push handler. The in-process cloud has no push channel.
 */
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {

    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}
