/*
 * Stand-in for NetEase AVChatKit's AVChatExtras (com.netease.nim.avchatkit.constant): Intent extra
 * keys of a call notification. The values are the stand-in's own.
 */
package com.netease.nim.avchatkit.constant;

public class AVChatExtras {

    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
    public static final String EXTRA_ACCOUNT = "account";
}
