package com.netease.nim.demo.chatroom;

/**
 * The chat room keeps the kit's default message views, so there is nothing to customise.
 */
public class ChatRoomSessionHelper {

    public static void init() {
    }
}
