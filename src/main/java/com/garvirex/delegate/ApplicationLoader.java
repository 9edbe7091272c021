/*
 * Logs each Application callback it receives as "ApplicationLoader.<event> [args]" through
 * LogUtils and keeps no state; PM wraps one instance in ApplicationLoaderProxy.
 */
package com.garvirex.delegate;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garvirex.LogUtils;

import java.util.Arrays;

/**
 * 记录Application生命周期事件
 */
public class ApplicationLoader {

    public void attachBaseContext(Application app, Context base) {
        record("attachBaseContext", app, base);
    }

    public void onCreate(Application app) {
        record("onCreate", app);
    }

    public void onLowMemory(Application app) {
        record("onLowMemory", app);
    }

    public void onTrimMemory(Application app, int level) {
        record("onTrimMemory", app, level);
    }

    public void onConfigurationChanged(Application app, Configuration newConfig) {
        record("onConfigurationChanged", app, newConfig);
    }

    private static void record(String event, Object... args) {
        // Uses the same line format as ActivityLoader, which Logs.line reproduces in the tests;
        // the boxed trim level prints as a plain number.
        LogUtils.log("ApplicationLoader." + event + " " + Arrays.deepToString(args));
    }
}
