/*
 * Stand-in for NetEase IM SDK's MemberQueryType (com.netease.nimlib.sdk.chatroom.constant): which
 * members ChatRoomService.fetchRoomMembers lists. In the in-process cloud every member of a room
 * is online.
 */
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    ONLINE_NORMAL
}
