/*
 * Stand-in for NetEase live player's NELivePlayer (com.netease.neliveplayer.sdk): the player of a
 * live or recorded stream. The stand-in decodes and shows nothing; it goes through the player's
 * states and tells its listeners, posted on the main looper:
 * - prepareAsync() with a data source: OnPreparedListener.onPrepared; without one:
 *   OnErrorListener.onError(player, NELP_ERROR_NO_SOURCE, 0).
 * - start(): isPlaying() becomes true and OnInfoListener.onInfo(player, NELP_STARTED, 0).
 * - stop() ends playing; release() drops the listeners (nothing is told after it).
 */
package com.netease.neliveplayer.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

public class NELivePlayer {

    /** onInfo what: playing has started. */
    public static final int NELP_STARTED = 3;
    /** onError what: prepareAsync was called with no data source. */
    public static final int NELP_ERROR_NO_SOURCE = -1;

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    private String dataSource;
    private boolean playing;
    private boolean released;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    /** The surface the picture would go to; the stand-in draws no picture and plays no sound. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setMute(boolean mute) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Never called by the stand-in: a live stream does not end by itself. */
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void prepareAsync() {
        final boolean hasSource = !TextUtils.isEmpty(dataSource);
        post(new Runnable() {
            @Override
            public void run() {
                if (hasSource && onPreparedListener != null) {
                    onPreparedListener.onPrepared(NELivePlayer.this);
                } else if (!hasSource && onErrorListener != null) {
                    onErrorListener.onError(NELivePlayer.this, NELP_ERROR_NO_SOURCE, 0);
                }
            }
        });
    }

    public void start() {
        playing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(NELivePlayer.this, NELP_STARTED, 0);
                }
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
        released = true;
        onPreparedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    private void post(final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    runnable.run();
                }
            }
        });
    }
}
