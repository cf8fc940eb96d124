/*
 * Stand-in for NetEase live player's PlayerConfig (com.netease.neliveplayer): the listener the
 * player's Logger hands its log lines to (none until one is set).
 */
package com.netease.neliveplayer;

public class PlayerConfig {

    public interface LogListener {
        void onLog(int priority, String tag, String msg);
    }

    private static LogListener logListener;

    public static LogListener getLogListener() {
        return logListener;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }
}
