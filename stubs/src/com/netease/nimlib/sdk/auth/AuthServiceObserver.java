/*
 * Stand-in for NetEase IM SDK's AuthServiceObserver (com.netease.nimlib.sdk.auth), served by the
 * in-process cloud (NimCloud) through NIMClient.getService(AuthServiceObserver.class).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {

    /**
     * register true adds the observer (once), false removes it (nothing happens for one never
     * added). It hears every change of this client's status, including
     * NimCloud.deliverOnlineStatus.
     */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
