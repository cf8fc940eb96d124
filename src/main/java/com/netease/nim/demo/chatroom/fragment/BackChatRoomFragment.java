/*
 * Plays a recorded lesson through VideoPlayer into the layout's NEVideoView while a BackDoodleView
 * replays whiteboard strokes. initLiveVideo gives the board its stroke list and opens the video.
 * When the player reports onPrepared, the host activity is called, and startBack starts the stroke
 * replay; isBackStarted makes every later call do nothing. A button toggles full screen:
 * landscape, the window's full-screen flag and a full-height player container, with the board
 * hidden.
 */
package com.netease.nim.demo.chatroom.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.melbelia.ttx_student.Dto.CourseContentDto;
import cn.melbelia.ttx_student.R;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.demo.chatroom.activity.BackChatRoomActivity;
import com.netease.nim.demo.docrts.doodle.BackDoodleView;
import com.netease.nim.demo.video.NEVideoView;
import com.netease.nim.demo.video.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放：播放录制的视频，视频开始后按时间回放白板笔迹。
 */
public class BackChatRoomFragment extends Fragment implements VideoPlayer.VideoPlayerProxy {

    private NEVideoView mNEVideoView;
    private BackDoodleView mDoodleView;
    private View flPlayer;

    private VideoPlayer videoPlayer;
    /**
     * isFull drives the button toggle. flPlayerHeight keeps the portrait height of the player
     * container so cancelFullScreen can restore it.
     */
    private boolean isFull = false;
    private boolean isBackStarted = false;
    private int flPlayerHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.back_chat_room_fragment, container, false);
        mNEVideoView = view.findViewById(R.id.video_view);
        mDoodleView = view.findViewById(R.id.doodle_view);
        flPlayer = view.findViewById(R.id.fl_player);
        view.findViewById(R.id.iv_full).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFull) {
                    cancelFullScreen();
                } else {
                    fullScreen();
                }
            }
        });
        return view;
    }

    /**
     * 初始化回放的视频地址和白板数据
     */
    public void initLiveVideo(String url, List<CourseContentDto.GZBean> rtsData) {
        // The whiteboard consumes its list while playing; no data is an empty board.
        mDoodleView.init(rtsData == null ? new ArrayList<CourseContentDto.GZBean>() : new ArrayList<>(rtsData));
        // This fragment is the player's proxy and gets its prepared, error, completion and info
        // events.
        videoPlayer = new VideoPlayer(getActivity(), mNEVideoView, null, url, 0, this, 2);
        videoPlayer.openVideo();
    }

    public boolean isFull() {
        return isFull;
    }

    /**
     * 开始回放白板（只回放一次）
     */
    public void startBack() {
        // Only the first call starts the replay.
        if (isBackStarted) {
            return;
        }
        isBackStarted = true;
        mDoodleView.startBack();
    }

    private void fullScreen() {
        isFull = true;
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cast requires flPlayer's parent to be a LinearLayout. The height is saved before
        // MATCH_PARENT replaces it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flPlayer.getLayoutParams();
        flPlayerHeight = params.height;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        flPlayer.setLayoutParams(params);
        mDoodleView.setVisibility(View.GONE);
        mNEVideoView.setVideoScalingMode(3);
    }

    private void cancelFullScreen() {
        isFull = false;
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flPlayer.getLayoutParams();
        // Restores the height saved by fullScreen. The button toggle only calls this after
        // fullScreen, so the saved value is set.
        params.height = flPlayerHeight;
        flPlayer.setLayoutParams(params);
        mDoodleView.setVisibility(View.VISIBLE);
        mNEVideoView.setVideoScalingMode(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is reset and the field set to null, so a second pass does nothing and a
        // destroy before initLiveVideo is skipped.
        if (videoPlayer != null) {
            videoPlayer.resetVideo();
            videoPlayer = null;
        }
    }

    @Override
    public boolean isDisconnected() {
        // Always reports the player as not disconnected.
        return false;
    }

    /**
     * The strokes are timed from the start of the video.
     */
    @Override
    public void onPrepared() {
        ((BackChatRoomActivity) getActivity()).rtsStarBack();
    }

    /**
     * Errors, completion and info events get no handling here.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onInfo(NELivePlayer mp, int what, int extra) {
    }
}
