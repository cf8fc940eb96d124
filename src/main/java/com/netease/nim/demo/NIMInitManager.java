package com.netease.nim.demo;

/**
 * Place for observers the IM SDK needs for the whole run of the app. The student app needs none:
 * the screens that care about being logged out elsewhere watch the online status themselves.
 */
public class NIMInitManager {

    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean register) {
    }
}
