/*
 * Stand-in for NetEase IM SDK's AVChatData (com.netease.nimlib.sdk.avchat.model): what joining a
 * channel answers: the id of the call.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {

    private final long chatId;

    public AVChatData(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }
}
