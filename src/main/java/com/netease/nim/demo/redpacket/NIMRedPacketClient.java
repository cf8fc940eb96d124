package com.netease.nim.demo.redpacket;

import android.content.Context;

/**
 * The student app sends no red packets, so there is nothing to set up.
 */
public class NIMRedPacketClient {

    public static void init(Context context) {
    }
}
