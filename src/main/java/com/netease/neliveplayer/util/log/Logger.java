/*
 * A static logger. Each call is printed to logcat and, if its priority is at or above the
 * configured level and a directory is set, is also appended to a log file with a timestamp.
 * Messages that pass the level check are forwarded to the listener held by PlayerConfig. Logcat
 * output and file writes run in call order on one background thread, while the listener is called
 * on the caller's own thread. init sets the directory, the level and a file name based on the time
 * of the call; until init sets a directory, nothing is written to a file.
 */
package com.netease.neliveplayer.util.log;

import android.text.TextUtils;
import android.util.Log;

import com.netease.neliveplayer.PlayerConfig;
import com.netease.neliveplayer.util.storage.StorageUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Logger {

    /**
     * Starts at Log.DEBUG, so verbose calls reach neither file nor listener until init
     * or disable changes it.
     */
    private static AtomicInteger level = new AtomicInteger(Log.DEBUG);
    /**
     * No method here changes either flag, so in practice only the level decides what reaches the
     * file and the listener.
     */
    private static boolean callbackEnabled = true;
    private static boolean loggingEnabled = true;
    /**
     * SimpleDateFormat is not thread-safe; this formatter is used only inside tasks on the single
     * executor thread, so it is never used by two threads at once.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS",
            Locale.getDefault());
    private static final DateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
            Locale.getDefault());
    /**
     * 文件保存路径
     */
    private static String logDir;

    /**
     * 文件名
     */
    private static String logFileName;

    /**
     * A single worker keeps entries in the order they were logged and makes sure appends to the
     * file never overlap.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 初始化日志
     *
     * @param logDir 日志保存目录
     */
    public static void init(String logDir, int level) {
        Logger.logDir = logDir;
        Logger.level.set(level);
        // The name is the current time in the form yyyy-MM-dd-HH-mm-ss plus ".log", so every call
        // to init starts writing to a new file.
        logFileName = fileNameFormat.format(new Date()) + ".log";
    }

    public static void error(String tag, String msg) {
        Logger.error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    /**
     * 打印日志
     *
     * @param priority 优先级
     * @param tag      Tag
     * @param msg      消息内容
     * @param tr       异常
     */
    private static void log(final int priority, final String tag,
                            final String msg, final Throwable tr) {
        if (loggingEnabled) {
            // The time and the thread id are captured on the calling thread, so the record shows
            // when and where the message was logged, not when the worker got to it.
            final long time = System.currentTimeMillis();
            final long threadId = Thread.currentThread().getId();


            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String timeFormated = timeFormat.format(new Date(time));
                    // Logcat printing ignores the level. When tr is null, getStackTraceString
                    // returns an empty string, so the line just ends with a newline.
                    Log.println(priority, tag, threadId + "/" + msg + "\n" + Log.getStackTraceString(tr));

                    // 判断当前级别是否需要输出到文件
                    if (level.intValue() <= priority) {
                        // 指定了存放目录才监控
                        if (!TextUtils.isEmpty(logDir)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(timeFormated).append(": ").append(tag)
                                    .append(": ").append(msg).append("\n");
                            if (tr != null) {
                                sb.append(Log.getStackTraceString(tr)).append("\n");
                            }
                            appendToFile(sb.toString(), getLogFilePath());
                        }
                    }
                }
            });
        }

        // This check runs straight away rather than on the executor, so the listener may receive a
        // message before it appears in logcat or in the file.
        if (callbackEnabled && PlayerConfig.getLogListener() != null) {
            // 判断当前级别是否需要重要输出
            if (level.intValue() <= priority) {
                // 设置了回调接口才输出
                if (PlayerConfig.getLogListener() != null) {
                    PlayerConfig.getLogListener().onLog(priority, tag, msg);
                }
            }
        }
    }

    public static void disable() {
        // ASSERT (7) is above ERROR (6), the highest priority these methods use, so file and
        // listener output stop; logcat printing still continues.
        Logger.level.set(Log.ASSERT);
    }

    /**
     * 追加文本到一个文件中
     *
     * @param content  文本
     * @param filePath 文件路径
     * @return 是否成功
     */
    private static boolean appendToFile(String content, String filePath) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        StorageUtil.getInstance().checkStorage();
        boolean success = true;
        // Append mode: each entry opens, writes and closes the file (also when the write fails),
        // so nothing is buffered or left open between calls.
        try (FileWriter fileWriter = new FileWriter(filePath, true);
             BufferedWriter out = new BufferedWriter(fileWriter)) {
            out.write(content);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public static String getLogFilePath() {
        // Creates the directory on demand. log calls this only after it has checked that logDir is
        // not empty.
        File fileDir = new File(logDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // A slash is added only when one is missing: "/sdcard/logs" and "/sdcard/logs/" both lead
        // to "/sdcard/logs/<name>.log".
        return logDir + ((logDir.endsWith("/")) ? ("") : "/") + logFileName;
    }
}
