/*
 * Stand-in for NetEase IM SDK's ChatRoomMember (com.netease.nimlib.sdk.chatroom.model): an account
 * in a chat room, with the nick it entered with (null when none).
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomMember implements Serializable {

    private final String account;
    private final String nick;

    public ChatRoomMember(String account, String nick) {
        this.account = account;
        this.nick = nick;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }
}
