/*
 * Stand-in for NetEase IM SDK's AVChatSessionStats (com.netease.nimlib.sdk.avchat.model): the session figures of AVChatStateObserver.onSessionStats.
 * The stand-in captures no sound or picture, so it never makes one.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
