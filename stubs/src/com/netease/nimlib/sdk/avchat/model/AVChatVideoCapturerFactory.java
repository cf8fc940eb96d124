/*
 * Stand-in for NetEase IM SDK's AVChatVideoCapturerFactory (com.netease.nimlib.sdk.avchat.model).
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoCapturerFactory {

    public static AVChatCameraCapturer createCameraCapturer() {
        return new AVChatCameraCapturer();
    }
}
