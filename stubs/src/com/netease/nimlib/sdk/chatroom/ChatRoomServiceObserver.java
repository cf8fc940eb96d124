/*
 * Stand-in for NetEase IM SDK's ChatRoomServiceObserver (com.netease.nimlib.sdk.chatroom), served
 * by the in-process cloud (NimCloud) through NIMClient.getService(ChatRoomServiceObserver.class).
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomServiceObserver {

    /**
     * Messages of the rooms this account is in (getSessionId() is the room id). register true
     * adds the observer (once), false removes it (nothing happens for one never added).
     */
    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}
