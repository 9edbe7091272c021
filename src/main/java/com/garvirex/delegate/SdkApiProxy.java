/*
 * Wraps an SDK object held only as Object and forwards each call to the method of the same name on
 * it through reflection. Every call looks the method up by name and exact parameter types with
 * MethodUtils.getDeclaredMethod and then runs it with MethodUtils.invoke. No Method objects are
 * cached, so each call repeats the lookup. Methods that return boolean cast the invoke result to
 * Boolean and unbox it.
 */
package com.garvirex.delegate;

import android.app.Activity;

import com.garvirex.callback.ExitGameCallback;
import com.garvirex.callback.GetAntiAddictionInfoCallback;
import com.garvirex.utils.MethodUtils;

import java.lang.reflect.Method;

/**
 * 封装对SdkApi的访问接口
 */
public class SdkApiProxy {
    /**
     * Set once by the constructor; every lookup resolves against the runtime class of this object.
     */
    private Object mSdkApi;

    public SdkApiProxy(Object sdkApi) {
        mSdkApi = sdkApi;
    }

    public void setCheckSignature(boolean check) {
        // Parameter types must match the target's declaration exactly, so boolean.class finds
        // setCheckSignature(boolean) but not a Boolean overload.
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "setCheckSignature", boolean.class);
        MethodUtils.invoke(mSdkApi, method, check);
    }

    public void init(Activity activity) {
        Method initMethod = MethodUtils.getDeclaredMethod(mSdkApi, "init", Activity.class);
        MethodUtils.invoke(mSdkApi, initMethod, activity);
    }

    public boolean checkAppInstalled(String packageName) {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "checkAppInstalled", String.class);
        // The Object result is cast to Boolean and auto-unboxed, so a null result from invoke
        // would throw NullPointerException here.
        return (Boolean) MethodUtils.invoke(mSdkApi, method, packageName);
    }

    public void showToast(String text) {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "showToast", String.class);
        MethodUtils.invoke(mSdkApi, method, text);
    }

    public boolean isExitGame() {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "isExitGame");
        return (Boolean) MethodUtils.invoke(mSdkApi, method);
    }

    public void openExitGame(Activity activity, ExitGameCallback exitGameCallback) {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "openExitGame", Activity.class, ExitGameCallback.class);
        // The callback object is handed to the target as is, so the target calls it directly.
        MethodUtils.invoke(mSdkApi, method, activity, exitGameCallback);
    }

    public void doGetAntiAddictionInfo(Activity activity, GetAntiAddictionInfoCallback callback) {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "doGetAntiAddictionInfo", Activity.class, GetAntiAddictionInfoCallback.class);
        MethodUtils.invoke(mSdkApi, method, activity, callback);
    }

    public boolean openSysWebBrowser(String url) {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "openSysWebBrowser", String.class);
        return (Boolean) MethodUtils.invoke(mSdkApi, method, url);
    }

    public boolean hasVibrator() {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "hasVibrator");
        return (Boolean) MethodUtils.invoke(mSdkApi, method);
    }

    public void vibrate(int milliseconds, int amplitude) {
        // Both parameters are looked up as primitive int.class; the int arguments are boxed when
        // passed to invoke and reflection unboxes them for the target.
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "vibrate", int.class, int.class);
        MethodUtils.invoke(mSdkApi, method, milliseconds, amplitude);
    }

    public void cancelVibrate() {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "cancelVibrate");
        MethodUtils.invoke(mSdkApi, method);
    }

    public boolean copyToClipboard(String text) {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "copyToClipboard", String.class);
        return (Boolean) MethodUtils.invoke(mSdkApi, method, text);
    }

    public void openUserAgreement() {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "openUserAgreement");
        MethodUtils.invoke(mSdkApi, method);
    }

    public void openPrivacyPolicy() {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "openPrivacyPolicy");
        MethodUtils.invoke(mSdkApi, method);
    }

    public boolean isAgreeUserAgreement() {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "isAgreeUserAgreement");
        return (Boolean) MethodUtils.invoke(mSdkApi, method);
    }

    public void setUserAgreement(boolean isAgree) {
        Method method = MethodUtils.getDeclaredMethod(mSdkApi, "setUserAgreement", boolean.class);
        MethodUtils.invoke(mSdkApi, method, isAgree);
    }
}
