/*
 * Turns each Activity lifecycle callback it receives into one log line through LogUtils and keeps
 * no state of its own. Every public method passes its event name and its arguments to record, so
 * the lines appear in the order the callbacks arrive. PM builds one instance and wraps it in
 * ActivityLoaderProxy. LifecycleTest rebuilds the same text with Logs.line, so a change to the
 * format here breaks those expected lists.
 */
package com.garvirex.delegate;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.garvirex.LogUtils;

import java.util.Arrays;

/**
 * 记录Activity生命周期事件
 */
public class ActivityLoader {

    public void onCreate(Activity activity) {
        record("onCreate", activity);
    }

    public void onResume(Activity activity) {
        record("onResume", activity);
    }

    public void onPause(Activity activity) {
        record("onPause", activity);
    }

    public void onDestroy(Activity activity) {
        record("onDestroy", activity);
    }

    public void onStart(Activity activity) {
        record("onStart", activity);
    }

    public void onRestart(Activity activity) {
        record("onRestart", activity);
    }

    public void onStop(Activity activity) {
        record("onStop", activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        record("onNewIntent", activity, intent);
    }

    public void onBackPressed(Activity activity) {
        record("onBackPressed", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        record("onConfigurationChanged", activity, newConfig);
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        record("onRestoreInstanceState", activity, savedInstanceState);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        record("onSaveInstanceState", activity, outState);
    }

    /**
     * hasFocus is boxed, so onWindowFocusChanged(a, true) logs
     * "ActivityLoader.onWindowFocusChanged [<a>, true]".
     */
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        record("onWindowFocusChanged", activity, hasFocus);
    }

    /**
     * permissions and grantResults stay arrays inside args, and their contents are printed, e.g.
     * "[<activity>, 9, [android.permission.VIBRATE], [0]]".
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }

    private static void record(String event, Object... args) {
        // Arrays.deepToString is used rather than toString so that nested arrays print their
        // elements instead of an identity hash; a null argument prints as "null".
        LogUtils.log("ActivityLoader." + event + " " + Arrays.deepToString(args));
    }
}
