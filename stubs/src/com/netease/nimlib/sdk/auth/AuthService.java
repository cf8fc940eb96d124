/*
 * Stand-in for NetEase IM SDK's AuthService (com.netease.nimlib.sdk.auth), served by the
 * in-process cloud (NimCloud) through NIMClient.getService(AuthService.class).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    /**
     * Logs this client in as info's account (kept lower-cased). An empty account or token fails
     * with 302; otherwise it succeeds with info and the status becomes LOGINED.
     */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    /** Leaves every chat room and sets the status to LOGOUT. */
    void logout();
}
