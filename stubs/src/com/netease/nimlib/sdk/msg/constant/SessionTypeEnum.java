/*
 * Stand-in for NetEase IM SDK's SessionTypeEnum (com.netease.nimlib.sdk.msg.constant): the kind of
 * a session. The numbers are the stand-in's own: None -1, P2P 0, Team 1, ChatRoom 2.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1),
    P2P(0),
    Team(1),
    ChatRoom(2);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of that number, or None for an unknown one. */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return None;
    }
}
