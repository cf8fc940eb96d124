/*
 * Stand-in for NetEase AVChatKit's AVChatProfile (com.netease.nim.avchatkit): whether a P2P call
 * is going on. The stand-in places and takes no calls, so none ever is.
 */
package com.netease.nim.avchatkit;

public class AVChatProfile {

    private static final AVChatProfile instance = new AVChatProfile();

    private boolean avChatting;

    public static AVChatProfile getInstance() {
        return instance;
    }

    public boolean isAVChatting() {
        return avChatting;
    }
}
