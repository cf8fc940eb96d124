/*
 * Stand-in for NetEase IM SDK's AVChatVideoFrame (com.netease.nimlib.sdk.avchat.model): a video frame handed to AVChatStateObserver.onVideoFrameFilter.
 * The stand-in captures no sound or picture, so it never makes one.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
