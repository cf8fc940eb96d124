/*
 * Stand-in for NetEase IM SDK's MixPushMessageHandler (com.netease.nimlib.sdk.mixpush): the app's
 * handler of a tapped third-party push. The in-process cloud has no push channel, so nothing
 * calls it.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {

    /** true when the app has handled the tap itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
