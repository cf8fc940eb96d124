package com.netease.nim.demo.rts;

/**
 * The whiteboard keeps the kit's defaults, so there is nothing to customise.
 */
public class RTSHelper {

    public static void init() {
    }
}
