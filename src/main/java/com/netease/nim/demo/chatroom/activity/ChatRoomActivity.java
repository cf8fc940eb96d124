/*
 * Reads the room id, pull URL and type from the launching intent and enters the chat room behind a
 * loading dialog the user cannot cancel. Only after entry succeeds does it pass the room info to
 * the ChatRoomFragment declared in its layout to start the live video; on failure it shows a toast
 * and finishes. After that it hosts the fragment: it switches orientation and window flags for
 * full screen, routes the back key, leaves the room, passes sent messages to the message page and
 * hands on activity results. The entered flag decides whether back closes at once or asks first.
 */
package com.netease.nim.demo.chatroom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.Toast;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.dialog.CommonDialog;

import com.library.widget.DialogLoading;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.chatroom.fragment.ChatRoomFragment;
import com.netease.nim.demo.chatroom.fragment.tab.ChatRoomMessageFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * 直播课堂：进入聊天室，在 ChatRoomFragment 里播放直播、连麦、聊天。
 */
public class ChatRoomActivity extends UI {

    /**
     * Public because ChatRoomMessageFragment reads the room id from this activity's intent with
     * this key.
     */
    public static final String EXTRA_ROOM_ID = "roomId";
    private static final String EXTRA_PULL_URL = "pullUrl";
    private static final String EXTRA_TYPE = "type";

    /** 班课 */
    private static final int TYPE_CLASS_COURSE = 1;

    private String roomId;
    private String pullUrl;
    private int type;
    /**
     * Set only in the entry callback's onSuccess.
     */
    private boolean entered = false;

    private ChatRoomFragment fragment;
    private DialogLoading mLoading;

    /**
     * 班课的直播。The lecture's date and time are not shown in the room.
     */
    public static void start(Context context, String roomId, String pullUrl, String time, String hour) {
        // The one-argument-shorter form always opens a class-course room.
        start(context, roomId, pullUrl, time, hour, TYPE_CLASS_COURSE);
    }

    /**
     * 直播，type 2 为一对一（可发送图片）。The lecture's date and time are not shown in the room.
     */
    public static void start(Context context, String roomId, String pullUrl, String dateline, String time, int type) {
        Intent intent = new Intent();
        intent.setClass(context, ChatRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room_activity);
        roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        pullUrl = getIntent().getStringExtra(EXTRA_PULL_URL);
        // An intent with no type is treated as a class course.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CLASS_COURSE);
        // The flag is static in the fragment; a new room starts out of full screen.
        ChatRoomFragment.isFullScreen = false;
        // The fragment comes from the layout, so it exists as soon as setContentView returns. The
        // entry callback and the full-screen and back handling all rely on it.
        fragment = (ChatRoomFragment) getSupportFragmentManager().findFragmentById(R.id.chat_rooms_fragment);
        // Created before enterRoom because showLoading needs it at once. onDestroy's
        // dismissLoading also needs it to be non-null.
        mLoading = new DialogLoading(this);
        enterRoom();
    }

    private void enterRoom() {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // The nickname shown in the room is the display name of the logged-in account, taken from
        // DemoCache.
        data.setNick(DemoCache.getUserInfo().getName());
        // Not cancelable, so the back key cannot hide the dialog while entry is pending.
        showLoading(false);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // Each outcome dismisses the dialog first, so it is gone before the activity
                // finishes or the video starts.
                dismissLoading();
                entered = true;
                // The room id doubles as the name of the mic-link audio/video channel.
                fragment.initLiveVideo(result.getRoomInfo(), pullUrl, roomId, type);
            }

            @Override
            public void onFailed(int code) {
                dismissLoading();
                Toast.makeText(ChatRoomActivity.this, "进入聊天室失败, code:" + code, Toast.LENGTH_SHORT).show();
                // A failed entry does not retry; the screen closes.
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                dismissLoading();
                Toast.makeText(ChatRoomActivity.this, "进入聊天室失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void showLoading(boolean cancelable) {
        // Skipped while finishing, so no dialog window is opened for an activity that is going
        // away. It is also skipped when the dialog already shows.
        if (!isFinishing() && !mLoading.isShowing()) {
            mLoading.show(cancelable);
        }
    }

    public void dismissLoading() {
        if (mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * 全屏：横屏、隐藏状态栏
     */
    public void fullScreen() {
        // Orientation and window flag change first; then the fragment rearranges its own layout.
        // cencelfullScreen undoes the same three steps.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fragment.enterFullScreenLayout();
    }

    public void cencelfullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fragment.exitFullScreenLayout();
    }

    /**
     * 离开聊天室并关闭
     */
    public void logoutChatRoom() {
        // The room is left without waiting for a result, and the screen closes right after.
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        finish();
    }

    /**
     * 自己发出的消息，显示到消息页
     */
    public void onMsgSend(ChatRoomMessage message) {
        // Each message page held by the activity's fragment manager gets the message.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomMessageFragment) {
                ((ChatRoomMessageFragment) f).onMsgSend(message);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Until the room is entered there is nothing to leave, so back closes as usual.
        if (!entered) {
            super.onBackPressed();
            return;
        }
        // Back leaves full screen first; otherwise it asks, as the back arrow does.
        if (fragment.isFullScreen()) {
            fragment.cencelFullScreen();
            return;
        }
        new CommonDialog(this, new CommonDialog.OnClick() {
            @Override
            public void onClick(Dialog dialog, boolean isOk) {
                if (isOk) {
                    // Only a confirmed choice leaves, through the fragment; cancel keeps the user
                    // in the room.
                    fragment.exit();
                }
            }
        }).setTitle("确定退出？").show();
    }

    /**
     * The picture picker is started from this activity, so its result is handed to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets every result after the activity's own handling.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the activity's window still exists.
        dismissLoading();
        super.onDestroy();
    }
}
