/*
 * Wraps the NIM audio/video and messaging services for the mic link. joinChannel and leaveChannel
 * enter and leave an AVChatManager room, and the join result is reported through ChannelCallback.
 * sendCustomNotify builds a JSON command and sends it as a one-to-one custom notification to
 * another account. Leave and send results are only logged. The lazily created single instance
 * holds no state; every call goes straight to the SDK singletons.
 */
package com.netease.nim.demo.miclink;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.miclink.constant.PushMicNotificationType;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * 连麦：加入、离开音视频频道，以及发给老师的点对点自定义通知。
 */
public class MicHelper {

    private static final String TAG = "MicHelper";

    /**
     * Created on first use; getInstance is synchronized so concurrent first calls cannot create
     * two instances.
     */
    private static MicHelper instance;

    public static synchronized MicHelper getInstance() {
        if (instance == null) {
            instance = new MicHelper();
        }
        return instance;
    }

    private MicHelper() {
    }

    /**
     * onJoinChannelFailed covers both an error code and an exception, so callers cannot tell them
     * apart.
     */
    public interface ChannelCallback {
        void onJoinChannelSuccess();

        void onJoinChannelFailed();
    }

    /**
     * 加入音视频频道
     */
    public void joinChannel(String meetingName, boolean isVideo, final ChannelCallback callback) {
        // The room type follows isVideo; callback must not be null, since every outcome calls it.
        AVChatManager.getInstance().joinRoom2(meetingName, isVideo ? AVChatType.VIDEO : AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                LogUtil.d(TAG, "join channel success, chatId:" + data.getChatId());
                callback.onJoinChannelSuccess();
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "join channel failed, code:" + code);
                callback.onJoinChannelFailed();
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "join channel exception:" + exception);
                callback.onJoinChannelFailed();
            }
        });
    }

    /**
     * 离开音视频频道
     *
     * @param isVideoLink  自己是否视频连麦（要停止预览）
     * @param isVideoRoom  是否视频直播间（要关闭视频）
     * @param needCloseRtc 是否关闭音视频引擎
     */
    public void leaveChannel(boolean isVideoLink, boolean isVideoRoom, boolean needCloseRtc, String meetingName) {
        // Local video is stopped before leaving the room. The RTC engine is disabled right after
        // leaveRoom2 is started, without waiting for its callback.
        if (isVideoLink) {
            AVChatManager.getInstance().stopVideoPreview();
        }
        if (isVideoRoom) {
            AVChatManager.getInstance().disableVideo();
        }
        AVChatManager.getInstance().leaveRoom2(meetingName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.d(TAG, "leave channel success");
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "leave channel failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "leave channel exception:" + exception);
            }
        });
        if (needCloseRtc) {
            AVChatManager.getInstance().disableRtc();
        }
    }

    /**
     * 发送连麦命令给老师，内容如 {"roomid":..,"command":..,"info":{"nick":..,"avatar":..}}
     *
     * @param ext      其他字段（可为 null），并入内容
     * @param withInfo 是否带上自己的昵称和头像（"info"），与 ChatRoomFragment 的申请通知一样
     */
    public void sendCustomNotify(String roomId, String toAccount, int command, JSONObject ext, boolean withInfo) {
        // ext goes in first, so roomid, command and info overwrite any keys of the same name in
        // it.
        final JSONObject json = new JSONObject();
        if (ext != null) {
            json.putAll(ext);
        }
        json.put("roomid", roomId);
        json.put("command", command);
        if (withInfo) {
            JSONObject user = new JSONObject();
            // With withInfo, DemoCache must already hold the current user's info to read the
            // nickname.
            user.put("nick", DemoCache.getUserInfo().getName());
            user.put("avatar", "avatar_default");
            json.put("info", user);
        }
        CustomNotification notification = new CustomNotification();
        // P2P addresses the notification to the single account toAccount rather than to the chat
        // room.
        notification.setSessionId(toAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(json.toString());
        // Sent asynchronously, and the result is only logged, so callers get no success or failure
        // signal.
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.d(TAG, "send custom notify success:" + json);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "send custom notify failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "send custom notify exception:" + exception);
            }
        });
    }

    /**
     * 发送图片给老师：{"roomid":..,"command":UPLOAD_PIC,"url":..}
     */
    public void sendImageCustomNotify(String roomId, String toAccount, String url) {
        // The content carries url, roomid and UPLOAD_PIC's value as command, without info because
        // withInfo is false.
        JSONObject ext = new JSONObject();
        ext.put("url", url);
        sendCustomNotify(roomId, toAccount, PushMicNotificationType.UPLOAD_PIC.getValue(), ext, false);
    }
}
