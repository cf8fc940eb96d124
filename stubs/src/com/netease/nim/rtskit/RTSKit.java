/*
 * Stand-in for NetEase RTSKit's RTSKit (com.netease.nim.rtskit): keeps the whiteboard kit's
 * options. The stand-in opens no whiteboard sessions.
 */
package com.netease.nim.rtskit;

import com.netease.nim.rtskit.api.config.RTSOptions;

public class RTSKit {

    private static RTSOptions options;

    public static void init(RTSOptions rtsOptions) {
        options = rtsOptions;
    }
}
