/*
 * Stand-in for NetEase IM SDK's AVChatStateObserver (com.netease.nimlib.sdk.avchat): the events of
 * the audio/video engine (AVChatManager.observeAVChatState). The in-process engine fires
 * onJoinedChannel, onUserJoined, onCallEstablished, onLeaveChannel and onUserLeave (see
 * AVChatManager); it captures nothing, so the frame, device and statistics events never come.
 */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

public interface AVChatStateObserver {

    void onTakeSnapshotResult(String account, boolean success, String file);

    void onConnectionTypeChanged(int netType);

    void onAVRecordingCompletion(String account, String filePath);

    void onAudioRecordingCompletion(String filePath);

    void onLowStorageSpaceWarning(long availableSize);

    void onFirstVideoFrameAvailable(String account);

    void onFirstVideoFrameRendered(String account);

    void onVideoFpsReported(String account, int fps);

    void onAudioMixingEvent(int event);

    void onAudioMixingProgressUpdated(long progressMs, long durationMs);

    void onAudioDeviceChanged(int device);

    void onDisconnectServer(int code);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onProtocolIncompatible(int status);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);

    void onSessionStats(AVChatSessionStats sessionStats);

    void onLiveEvent(int event);

    void onDeviceEvent(int code, String desc);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    /** code 200: this account is in the channel; uid is its number there. */
    void onJoinedChannel(int code, String audioFile, String videoFile, int uid);

    /** Another account is (or came) into the channel this account is in. */
    void onUserJoined(String account);

    /** This account left the channel. */
    void onLeaveChannel();

    /** Another account left the channel this account is in; event 0: it left by itself. */
    void onUserLeave(String account, int event);

    /** This account's call in the channel is up (right after onJoinedChannel). */
    void onCallEstablished();
}
