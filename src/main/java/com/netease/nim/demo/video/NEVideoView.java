package com.netease.nim.demo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * 播放器的画面：VideoPlayer 把它的 NELivePlayer 显示在这个 Surface 上。
 */
public class NEVideoView extends SurfaceView {

    private NELivePlayer player;
    private boolean mute;
    private int videoScalingMode;

    public NEVideoView(Context context) {
        super(context);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NEVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The player shown here (null when released); it takes this view's mute setting.
     */
    void setPlayer(NELivePlayer player) {
        this.player = player;
        if (player != null) {
            player.setDisplay(getHolder());
            player.setMute(mute);
        }
    }

    /**
     * 静音，连麦时由 ChatRoomFragment 打开；对以后的播放器也有效。
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setMute(mute);
        }
    }

    /**
     * 2：普通，3：全屏。The stand-in player reports no picture size, so there is nothing to fit:
     * the surface fills the space its layout gives it in both modes.
     */
    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
        requestLayout();
    }
}
