package com.netease.nim.demo.common.util;

/**
 * Logging goes to logcat through the kits' own LogUtil, so nothing has to be set up.
 */
public class LogHelper {

    public static void init() {
    }
}
