package com.garvirex;

import android.app.Activity;

import com.garvirex.callback.ExitGameCallback;
import com.garvirex.callback.GetAntiAddictionInfoCallback;
import com.garvirex.delegate.PM;

/**
 * SDK管理类
 */
public class LySdk {

    /**
     * SDK初始化
     *
     * @param activity Activity
     */
    public static void init(Activity activity) {
        // Every method in this class forwards to the SDK API from PM with no null check, unlike
        // LyApplicationLoader. attachBaseContext must have run first.
        PM.getInstence().getSdkApi().init(activity);
    }

    /**
     * 检查APP是否安装
     *
     * @param packageName 包名
     * @return 是否
     */
    public static boolean checkAppInstalled(String packageName) {
        // The package name is checked by the SDK API.
        return PM.getInstence().getSdkApi().checkAppInstalled(packageName);
    }

    /**
     * 显示Toast
     *
     * @param text 文本
     */
    public static void showToast(String text) {
        // The text is passed unchanged to the SDK API for display.
        PM.getInstence().getSdkApi().showToast(text);
    }

    public static void isExitGame() {
        // Despite the "is" name, this returns nothing, and any result reaches the caller only
        // through the SDK API.
        PM.getInstence().getSdkApi().isExitGame();
    }

    /**
     * 打开退出游戏
     *
     * @param activity         Activity
     * @param exitGameCallback 退出游戏回调
     */
    public static void openExitGame(Activity activity, ExitGameCallback exitGameCallback) {
        // The outcome comes back through exitGameCallback.
        PM.getInstence().getSdkApi().openExitGame(activity, exitGameCallback);
    }

    /**
     * 获取防沉迷信息
     *
     * @param activity Activity
     * @param callback 获取防沉迷信息回调
     */
    public static void doGetAntiAddictionInfo(Activity activity, GetAntiAddictionInfoCallback callback) {
        // The anti-addiction info comes back through the callback, not as a return value.
        PM.getInstence().getSdkApi().doGetAntiAddictionInfo(activity, callback);
    }

    /**
     * 使用系统浏览器打开网页
     *
     * @param url 网页
     * @return the boolean
     */
    public static boolean openSysWebBrowser(String url) {
        // The boolean comes from the SDK API and is passed back as the result.
        return PM.getInstence().getSdkApi().openSysWebBrowser(url);
    }

    /**
     * Has vibrator boolean.
     *
     * @return the boolean
     */
    public static boolean hasVibrator() {
        // The answer comes from the SDK API.
        return PM.getInstence().getSdkApi().hasVibrator();
    }

    /**
     * Vibrate.
     *
     * @param milliseconds the milliseconds
     * @param amplitude    the amplitude
     */
    public static void vibrate(int milliseconds, int amplitude) {
        // The duration is in milliseconds and the amplitude passes through unchanged.
        PM.getInstence().getSdkApi().vibrate(milliseconds, amplitude);
    }

    /**
     * Cancel vibrate.
     */
    public static void cancelVibrate() {
        // This stops vibration through the SDK API.
        PM.getInstence().getSdkApi().cancelVibrate();
    }

    /**
     * 复制文本到粘贴板
     *
     * @param text 文本
     * @return the boolean
     */
    public static boolean copyToClipboard(String text) {
        // The boolean result comes from the SDK API and is passed back unchanged.
        return PM.getInstence().getSdkApi().copyToClipboard(text);
    }

    public static void openUserAgreement() {
        // This opens the user agreement through the SDK API.
        PM.getInstence().getSdkApi().openUserAgreement();
    }

    public static void openPrivacyPolicy() {
        // This opens the privacy policy through the SDK API.
        PM.getInstence().getSdkApi().openPrivacyPolicy();
    }

    public static boolean isAgreeUserAgreement() {
        // This reads the agreement state that setUserAgreement records.
        return PM.getInstence().getSdkApi().isAgreeUserAgreement();
    }

    public static void setUserAgreement(boolean isAgree) {
        // This records the user's choice through the SDK API.
        PM.getInstence().getSdkApi().setUserAgreement(isAgree);
    }

}
