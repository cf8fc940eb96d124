/*
 * Installs itself as the process-wide uncaught-exception handler on the first getInstance call. It
 * logs each crash with its thread name and stack trace, then passes it to the handler that was
 * installed before, so the platform's usual crash handling still runs.
 */
package com.netease.nim.demo.common.util.crash;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was there before.
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    private static AppCrashHandler instance;

    /**
     * Captured before replacing it; when none was set, a crash is only logged.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private AppCrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized AppCrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppCrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("AppCrashHandler", "uncaught exception in " + thread.getName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
