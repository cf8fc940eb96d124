/*
 * Stand-in for NetEase IM UIKit's TeamHelper (com.netease.nim.uikit.business.team.helper). The
 * in-process cloud keeps no team nicknames, so a member is shown by its user name.
 */
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

public class TeamHelper {

    public static String getDisplayNameWithoutMe(String teamId, String account) {
        return UserInfoHelper.getUserDisplayName(account);
    }

    public static String getTeamMemberDisplayName(String teamId, String account) {
        return UserInfoHelper.getUserDisplayName(account);
    }
}
