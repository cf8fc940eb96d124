/*
 * Stand-in for NetEase IM SDK's MixPushService (com.netease.nimlib.sdk.mixpush), served through
 * NIMClient.getService(MixPushService.class). The in-process cloud sends no FCM pushes, so no
 * Intent is an FCM one and there is no payload to read.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {

    /** false: no FCM push exists here. */
    boolean isFCMIntent(Intent intent);

    /** null: no FCM push exists here. */
    String parseFCMPayload(Intent intent);
}
