/*
 * Stand-in for NetEase IM SDK's AVChatParameters (com.netease.nimlib.sdk.avchat.model): named
 * settings of the audio/video engine, handed to AVChatManager.setParameters (which has no devices
 * to apply them to).
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {

    public static final String KEY_SESSION_LIVE_MODE = "session_live_mode";
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_VIDEO_FIXED_CROP_RATIO = "video_fixed_crop_ratio";
    public static final String KEY_VIDEO_CAPTURE_ORIENTATION = "video_capture_orientation";
    public static final String KEY_VIDEO_ROTATE_IN_RENDING = "video_rotate_in_rending";

    public void setBoolean(String key, boolean value) {
    }

    public void setInteger(String key, int value) {
    }
}
