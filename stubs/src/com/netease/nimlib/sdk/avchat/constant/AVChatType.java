/*
 * Stand-in for NetEase IM SDK's AVChatType (com.netease.nimlib.sdk.avchat.constant): audio only or
 * video. getValue() is the number the mic notifications carry as "style": AUDIO 1, VIDEO 2.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
