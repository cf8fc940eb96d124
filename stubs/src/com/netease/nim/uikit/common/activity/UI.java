/*
 * Stand-in for NetEase IM UIKit's UI (com.netease.nim.uikit.common.activity): the kit's base
 * activity, an AppCompatActivity (so it needs an AppCompat theme) with a Handler on the main
 * looper.
 */
package com.netease.nim.uikit.common.activity;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public abstract class UI extends AppCompatActivity {

    private Handler handler;

    protected Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }
}
