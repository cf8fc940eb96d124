/*
 * Stand-in for NetEase IM UIKit's NimUIKit (com.netease.nim.uikit.api): the kit's entry. It keeps
 * the app's context (the options and the app's providers are not used), gives the user info of an
 * account (the in-process cloud keeps no profiles, so a user's name is its account), and opens the
 * stand-in's session screen,
 * com.netease.nim.uikit.business.session.activity.MessageActivity, for a P2P or team session.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class NimUIKit {

    private static Context context;
    private static boolean initComplete;

    private static final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(final String account) {
            if (account == null) {
                return null;
            }
            return new UserInfo() {
                @Override
                public String getAccount() {
                    return account;
                }

                @Override
                public String getName() {
                    return account;
                }
            };
        }
    };

    public static void init(Context appContext, UIKitOptions uiKitOptions) {
        context = appContext.getApplicationContext();
        initComplete = true;
    }

    /** true once init has run. */
    public static boolean isInitComplete() {
        return initComplete;
    }

    public static Context getContext() {
        return context;
    }

    public static void setLocationProvider(LocationProvider provider) {
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /** Opens the session screen of the chat with that account. */
    public static void startP2PSession(Context context, String account) {
        MessageActivity.start(context, account, SessionTypeEnum.P2P, null);
    }

    /**
     * Opens the session screen of that team, with the customization's buttons. anchor is not
     * used: the screen shows the messages from its opening on.
     */
    public static void startTeamSession(Context context, String teamId, SessionCustomization customization, IMMessage anchor) {
        MessageActivity.start(context, teamId, SessionTypeEnum.Team, customization);
    }
}
