/*
 * Stand-in for NetEase IM SDK's EnterChatRoomData (com.netease.nimlib.sdk.chatroom.model): the room
 * to enter and the nick to show there.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomData {

    private final String roomId;
    private String nick;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
