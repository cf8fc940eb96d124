/*
 * Stand-in for NetEase AVChatKit's IUserInfoProvider (com.netease.nim.avchatkit.model): the app's
 * source of user info for call screens.
 */
package com.netease.nim.avchatkit.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {

    UserInfo getUserInfo(String account);

    String getUserDisplayName(String account);
}
