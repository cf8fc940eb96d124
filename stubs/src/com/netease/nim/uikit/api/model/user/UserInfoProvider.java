/*
 * Stand-in for NetEase IM UIKit's user-info provider (com.netease.nim.uikit.api.model.user): gives
 * the UserInfo of an account (NimUIKit.getUserInfoProvider()).
 */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {

    UserInfo getUserInfo(String account);
}
