/*
 * Stand-in for NetEase IM SDK's StatusCode (com.netease.nimlib.sdk): the online status of this
 * client, reported to AuthServiceObserver.observeOnlineStatus observers. KICKOUT (the account
 * logged in on another device) and KICK_BY_OTHER_CLIENT end the login for good: wontAutoLogin()
 * is true for them.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED,
    LOGOUT,
    KICKOUT,
    KICK_BY_OTHER_CLIENT;

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT;
    }
}
