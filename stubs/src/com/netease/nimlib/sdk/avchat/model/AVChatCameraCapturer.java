/*
 * Stand-in for NetEase IM SDK's AVChatCameraCapturer (com.netease.nimlib.sdk.avchat.model): the
 * camera AVChatManager.setupVideoCapturer takes. The stand-in opens no camera.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCameraCapturer {
}
