/*
 * Stand-in for NetEase IM SDK's ChatRoomMessage (com.netease.nimlib.sdk.chatroom.model): a text
 * message of a chat room (session type ChatRoom, session id the room id), with the remote
 * extension its receivers read.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class ChatRoomMessage extends IMMessage {

    private Map<String, Object> remoteExtension;

    public ChatRoomMessage(String roomId, String text) {
        super(roomId, SessionTypeEnum.ChatRoom, text);
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
