package com.garvirex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.garvirex.delegate.PM;

/**
 * Activity生命周期代理类
 */
public class LyActivityLoader {

    /**
     * Activity创建事件
     *
     * @param activity Activity
     */
    public static void onCreate(Activity activity) {
        // Every method in this class forwards to the activity loader held by PM without a null
        // check. PM must already return a loader, or each call fails with a null pointer error.
        PM.getInstence().getActivityLoader().onCreate(activity);
    }

    /**
     * Activity恢复事件
     *
     * @param activity Activity
     */
    public static void onResume(Activity activity) {
        // This must be called from the host Activity's own onResume so the loader sees the same
        // lifecycle order.
        PM.getInstence().getActivityLoader().onResume(activity);
    }

    /**
     * Activity暂停事件
     *
     * @param activity Activity
     */
    public static void onPause(Activity activity) {
        // This must be called from the matching Activity callback. Skipping it leaves the loader
        // without the pause that pairs with the resume before it.
        PM.getInstence().getActivityLoader().onPause(activity);
    }

    /**
     * Activity销毁事件
     *
     * @param activity Activity
     */
    public static void onDestroy(Activity activity) {
        // After this call the loader should not be handed the same Activity again.
        PM.getInstence().getActivityLoader().onDestroy(activity);
    }

    /**
     * Activity启动事件
     *
     * @param activity Activity
     */
    public static void onStart(Activity activity) {
        // This forwards in step with onStop, so each start should be followed by one stop.
        PM.getInstence().getActivityLoader().onStart(activity);
    }

    /**
     * Activity重新启动事件
     *
     * @param activity Activity
     */
    public static void onRestart(Activity activity) {
        // Android calls onRestart before onStart when a stopped Activity comes back, and this
        // forwards only the restart itself.
        PM.getInstence().getActivityLoader().onRestart(activity);
    }

    /**
     * Activity停止事件
     *
     * @param activity Activity
     */
    public static void onStop(Activity activity) {
        // This forwards without a null check, like the other calls in this class.
        PM.getInstence().getActivityLoader().onStop(activity);
    }

    /**
     * 接收Intent事件
     *
     * @param activity Activity
     * @param intent   Intent
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        // The intent is passed on as received, so the loader gets whatever the Activity was given.
        PM.getInstence().getActivityLoader().onNewIntent(activity, intent);
    }

    /**
     * 接收按下BACK事件
     *
     * @param activity Activity
     */
    public static void onBackPressed(Activity activity) {
        // This forwards the event only. Whether the Activity then finishes depends on the host's
        // own onBackPressed.
        PM.getInstence().getActivityLoader().onBackPressed(activity);
    }

    /**
     * 接收回调结果
     *
     * @param activity    Activity
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        参数携带Intent
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The request code and result code pass through unchanged. The loader must use the same
        // codes it used when it started the Activity for a result.
        PM.getInstence().getActivityLoader().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 接收配置信息更改事件
     *
     * @param activity  the activity
     * @param newConfig the new config
     */
    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // This only reaches the loader if the Activity declares that it handles configuration
        // changes itself.
        PM.getInstence().getActivityLoader().onConfigurationChanged(activity, newConfig);
    }

    /**
     * 接收重新恢复实例状态事件
     *
     * @param activity           Activity
     * @param savedInstanceState 保存数据Bundle
     */
    public static void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        // The bundle is the one saved in onSaveInstanceState and is passed through unchanged.
        PM.getInstence().getActivityLoader().onRestoreInstanceState(activity, savedInstanceState);
    }

    /**
     * 接收保存实例状态事件
     *
     * @param activity Activity
     * @param outState 数据Bundle
     */
    public static void onSaveInstanceState(Activity activity, Bundle outState) {
        // Anything the loader writes into outState comes back later through
        // onRestoreInstanceState.
        PM.getInstence().getActivityLoader().onSaveInstanceState(activity, outState);
    }

    /**
     * 接受窗口焦点变化事件
     *
     * @param activity   Activity
     * @param hasFocus 带焦点
     */
    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        // This forwards each change of window focus, whether it is gained or lost.
        PM.getInstence().getActivityLoader().onWindowFocusChanged(activity, hasFocus);
    }
    
    /**
     * 接收请求权限结果
     *
     * @param activity     the activity
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        // The permissions and grantResults arrays line up index by index and are passed through
        // unchanged.
        PM.getInstence().getActivityLoader().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

}
