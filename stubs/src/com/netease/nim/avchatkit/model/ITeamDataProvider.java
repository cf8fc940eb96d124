/*
 * Stand-in for NetEase AVChatKit's ITeamDataProvider (com.netease.nim.avchatkit.model): the app's
 * source of team member names for team call screens.
 */
package com.netease.nim.avchatkit.model;

public interface ITeamDataProvider {

    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
