/*
 * Plays back a recorded chat-room session. start puts a video URL and a list of
 * CourseContentDto.GZBean entries into the Intent, with the list encoded as JSON. onCreate decodes
 * both and passes them to BackChatRoomFragment, retrying until the fragment can be found. While
 * the activity is open it watches the IM online status; if the account can no longer log in
 * automatically, it shows a toast, closes and logs out.
 */
package com.netease.nim.demo.chatroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.melbelia.ttx_student.Dto.CourseContentDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.app.MyApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.http.JsonUtil;
import com.netease.nim.demo.chatroom.fragment.BackChatRoomFragment;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.ArrayList;
import java.util.List;

public class BackChatRoomActivity extends UI {

    private static final String TAG = "BackChatRoomActivity";

    // model
    private String url;
    /**
     * Decoded from the JSON extra in onCreate; it is null if that extra is absent, because Gson
     * returns null for null input.
     */
    private List<CourseContentDto.GZBean> rtsData;

    private BackChatRoomFragment fragment;

    public static void start(Context context, String url, ArrayList<CourseContentDto.GZBean> rtsData) {
        Intent intent = new Intent();
        intent.setClass(context, BackChatRoomActivity.class);
        // If an instance of this activity is already on the back stack, the activities above it
        // are cleared instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", url);
        // Sent as a JSON string instead of a Parcelable; onCreate decodes it with a TypeToken for
        // the same list type.
        intent.putExtra("rtsData", JsonUtil.toJson(rtsData));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.back_chat_room_activity);

        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            String gsonRtsData = getIntent().getStringExtra("rtsData");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GZBean objects rather than generic maps.
            java.lang.reflect.Type type = new TypeToken<List<CourseContentDto.GZBean>>() {
            }.getType();
            rtsData = new Gson().fromJson(gsonRtsData, type);
            initChatRoomFragment();
            // The observer is registered only when an Intent is present, but onDestroy always
            // unregisters it.
            registerObservers(true);
        }
    }

    // 初始化Fragment
    private void initChatRoomFragment() {
        fragment = (BackChatRoomFragment) getSupportFragmentManager().findFragmentById(R.id.chat_rooms_fragment);

        if (fragment != null) {        // Fragment已创建完成，直接初始化
            fragment.initLiveVideo(url, rtsData);
        } else {                        // 如果Fragment还未Create完成，延迟初始化
            // Retries every 50 ms, with no limit, until the fragment declared in the layout can be
            // found.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initChatRoomFragment();
                }
            }, 50);
        }
    }

    @Override
    public void onBackPressed() {
        // While the fragment reports full mode, the back key is ignored and the activity stays
        // open.
        if (fragment != null && fragment.isFull()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        registerObservers(false);
        super.onDestroy();
    }


    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Only statuses that rule out automatic re-login close the screen; other status
            // changes are ignored.
            if (code.wontAutoLogin()) {
                Toast.makeText(BackChatRoomActivity.this, "您的账号在其他设备登陆", Toast.LENGTH_SHORT).show();
                // The activity finishes first, and the logout then runs with the application
                // context, which outlives this activity.
                finish();
                LogoutHelper.logout(MyApplication.getContext(), true);
            }
        }
    };

    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    public void rtsStarBack() {
        fragment.startBack();
    }
}
