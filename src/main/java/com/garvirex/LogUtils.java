package com.garvirex;

import android.util.Log;

/**
 * 日志辅助类
 */
public class LogUtils {
    /**
     * 日志标识
     */
    public static final String TAG = "lysdk";

    /**
     * 记录日志
     *
     * @param message 日志内容
     */
    public static synchronized void log(String message) {
        // Every method here is static synchronized, so all calls share one lock on the class and
        // messages from different threads are written one at a time.
        Log.i(TAG, message);
    }

    /**
     * 记录异常日志
     *
     * @param e 异常
     */
    public static synchronized void log(Throwable e) {
        // The stack trace is turned into text first, so the whole trace is written as one error
        // entry under the shared tag.
        Log.e(TAG, Log.getStackTraceString(e));
    }

    /**
     * 记录堆栈信息
     */
    public static synchronized void logStackTrace() {
        // This uses the same tag as the other one-argument overloads.
        logStackTrace(TAG);
    }

    /**
     * 记录日志
     *
     * @param tag     日志标识
     * @param message 日志内容
     */
    public static synchronized void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * 记录异常日志
     *
     * @param tag 日志标识
     * @param e   异常
     */
    public static synchronized void log(String tag, Throwable e) {
        Log.e(tag, Log.getStackTraceString(e));
    }

    /**
     * 记录堆栈信息
     *
     * @param tag 日志标识
     */
    public static synchronized void logStackTrace(String tag) {
        // The dump begins with the calling thread's name, then one indented line per frame.
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("线程: ");
        strBuff.append(Thread.currentThread().getName());
        strBuff.append("\n");
        // The captured frames include getStackTrace, this method and its overloads, so the first
        // lines always describe the logging code itself.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (int i = 0, count = trace.length; i < count; i++) {
            strBuff.append("\t" + trace[i].toString() + "\n");
        }
        // The dump is written at info level through log(tag, message), not at error level.
        log(tag, strBuff.toString());
    }

}
