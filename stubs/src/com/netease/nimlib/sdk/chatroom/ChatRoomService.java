/*
 * Stand-in for NetEase IM SDK's ChatRoomService (com.netease.nimlib.sdk.chatroom), served by the
 * in-process cloud (NimCloud) through NIMClient.getService(ChatRoomService.class). Rooms exist
 * once set up (NimCloud.setUpRoom) or entered; a call on another room fails with 404.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;

public interface ChatRoomService {

    /**
     * Enters the room as this account (a member from now on) and answers its info; a room not set
     * up yet opens with no creator. Fails with 403 when not logged in, 404 for an empty room id.
     * retryCount is not used: the cloud answers at once.
     */
    InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    /** Leaves the room: this account is no longer a member. */
    void exitChatRoom(String roomId);

    /**
     * Sends the message to its room as this account: every ChatRoomServiceObserver receive
     * observer gets it, this client's own ones too (getFromAccount() is this account, so a screen
     * that already shows it can tell by that or by getUuid()). Fails with 403 when this account
     * is not in the room.
     */
    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    /** The room's queue (the mic queue), in the order it was filled. */
    InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId);

    /**
     * The room's members, the last entered first. time: only those entered before it (ms; 0 for
     * all); limit: at most that many.
     */
    InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType memberQueryType, long time, int limit);
}
