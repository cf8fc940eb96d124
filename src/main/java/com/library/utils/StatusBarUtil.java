/*
 * Gives an activity a white status bar with dark icons on Android 6.0 and later, and records in a
 * static flag that this was done. On older versions nothing changes and the flag keeps its value.
 */
package com.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    private static boolean sBarDarkMode;

    /**
     * 白色状态栏, 深色图标(6.0及以上)
     */
    public static void statusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor takes effect only with this flag set and the translucent flag
            // cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decor = window.getDecorView();
            // OR-ing with the current flags keeps any system UI flags already set on the decor
            // view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // The flag is shared by all activities, and nothing here sets it back to false.
            sBarDarkMode = true;
        }
    }

    /**
     * 是否已设置深色状态栏
     */
    public static boolean isSetBarDarkMode() {
        return sBarDarkMode;
    }
}
