/*
 * Stand-in for NetEase IM SDK's AVChatManager (com.netease.nimlib.sdk.avchat): the audio/video
 * engine. It captures no sound and no picture and plays none: the device calls only record their
 * setting. Channels are kept by the in-process cloud (NimCloud), which implements this class:
 * - joinRoom2 (403 to the callback when not logged in): this account is in the channel; the
 *   callback gets onSuccess, then the observers get onJoinedChannel(200, null, null, uid),
 *   onUserJoined(a) for every other account already there, and onCallEstablished().
 * - leaveRoom2: this account is out; the callback gets onSuccess (onFailed(404) when it was not
 *   in), then the observers get onLeaveChannel().
 * - other accounts come and go with NimCloud.userJoinChannel / userLeaveChannel, which give
 *   onUserJoined / onUserLeave(account, 0) while this account is in that channel.
 * Everything is posted on the main looper.
 */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

public abstract class AVChatManager {

    public static AVChatManager getInstance() {
        return NIMClient.getService(AVChatManager.class);
    }

    public abstract void enableRtc();

    public abstract void disableRtc();

    public abstract void setupVideoCapturer(AVChatCameraCapturer capturer);

    public abstract void setParameters(AVChatParameters parameters);

    public abstract void enableVideo();

    public abstract void disableVideo();

    public abstract void startVideoPreview();

    public abstract void stopVideoPreview();

    public abstract void setSpeaker(boolean on);

    public abstract void enableAudienceRole(boolean audience);

    /**
     * register true adds the observer (once), false removes it (nothing happens for one never
     * added).
     */
    public abstract void observeAVChatState(AVChatStateObserver observer, boolean register);

    /** Joins the channel of that name as this account (the type is the call's kind). */
    public abstract void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback);

    public abstract void leaveRoom2(String roomName, AVChatCallback<Void> callback);
}
