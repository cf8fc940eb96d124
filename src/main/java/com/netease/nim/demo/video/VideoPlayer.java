/*
 * Plays one stream address on an NEVideoView. openVideo checks the proxy's disconnect flag and
 * releases any earlier player. It then creates a NELivePlayer, hooks its prepared, info, error and
 * completion events to the proxy, attaches it to the view and prepares it asynchronously. Playback
 * starts in the prepared callback. resetVideo stops, releases and detaches the player, so
 * openVideo can be called again to restart the same path.
 */
package com.netease.nim.demo.video;

import android.content.Context;
import android.widget.MediaController;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.uikit.common.util.log.LogUtil;

/**
 * 在 NEVideoView 上播放一个拉流地址（直播或回放），把播放器的事件转给 VideoPlayerProxy。
 */
public class VideoPlayer {

    private static final String TAG = "VideoPlayer";

    /**
     * Implemented by the screen that owns the player; its methods are called from the player's
     * listeners.
     */
    public interface VideoPlayerProxy {
        /** true：网络已断开，不再打开播放 */
        boolean isDisconnected();

        void onPrepared();

        void onError();

        void onCompletion();

        void onInfo(NELivePlayer mp, int what, int extra);
    }

    private final NEVideoView videoView;
    private final String videoPath;
    private final VideoPlayerProxy proxy;
    private final int videoScalingMode;

    /**
     * null before openVideo and after resetVideo; there is at most one per VideoPlayer because
     * openVideo resets first.
     */
    private NELivePlayer player;

    /**
     * @param mediaController  播放控制条；the callers pass null and this player shows no controls
     * @param decodeType       0：软解；the stand-in player decodes nothing, so it is not used
     * @param videoScalingMode 画面的缩放模式，见 NEVideoView.setVideoScalingMode
     */
    public VideoPlayer(Context context, NEVideoView videoView, MediaController mediaController, String videoPath,
                       int decodeType, VideoPlayerProxy proxy, int videoScalingMode) {
        this.videoView = videoView;
        this.videoPath = videoPath;
        this.proxy = proxy;
        this.videoScalingMode = videoScalingMode;
    }

    /**
     * 打开播放：准备好后开始播放，并告诉 proxy（onPrepared，然后 onInfo 开始播放）。
     */
    public void openVideo() {
        // While disconnected nothing is reset or created, so a player that is already running
        // keeps going.
        if (proxy.isDisconnected()) {
            LogUtil.d(TAG, "disconnected, not opening " + videoPath);
            return;
        }
        resetVideo();
        LogUtil.d(TAG, "open video: " + videoPath);
        player = NELivePlayer.create();
        player.setDataSource(videoPath);
        player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer mp) {
                // start comes before proxy.onPrepared, so the proxy sees a player that is already
                // playing.
                mp.start();
                proxy.onPrepared();
            }
        });
        player.setOnInfoListener(new NELivePlayer.OnInfoListener() {
            @Override
            public boolean onInfo(NELivePlayer mp, int what, int extra) {
                proxy.onInfo(mp, what, extra);
                return true;
            }
        });
        player.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer mp, int what, int extra) {
                LogUtil.e(TAG, "play error, what:" + what + " extra:" + extra);
                proxy.onError();
                return true;
            }
        });
        player.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer mp) {
                proxy.onCompletion();
            }
        });
        // The view gets the player, its surface and its mute setting before prepareAsync starts.
        videoView.setPlayer(player);
        videoView.setVideoScalingMode(videoScalingMode);
        player.prepareAsync();
    }

    /**
     * 停止并释放播放器
     */
    public void resetVideo() {
        // Does nothing when no player exists, so repeated calls are no-ops. The view is detached
        // last, so later mute changes no longer reach the released player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            videoView.setPlayer(null);
        }
    }
}
