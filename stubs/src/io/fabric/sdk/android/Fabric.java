package io.fabric.sdk.android;

/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served; the real one needs a Fabric account and
 * sends crash reports to it). Plain, does nothing.
 */

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
