/*
 * Stand-in for NetEase IM SDK's AVChatAudioFrame (com.netease.nimlib.sdk.avchat.model): an audio frame handed to AVChatStateObserver.onAudioFrameFilter.
 * The stand-in captures no sound or picture, so it never makes one.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
