/*
 * Stand-in for NetEase IM SDK's UserInfo (com.netease.nimlib.sdk.uinfo.model): a user's account
 * and the name shown for it.
 */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {

    String getAccount();

    String getName();
}
