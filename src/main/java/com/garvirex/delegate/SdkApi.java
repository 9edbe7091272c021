/*
 * Carries out SDK features for the game: an optional signature check, an exit dialog, browser
 * links, vibration, the clipboard, toasts and a stored user-agreement flag. It works through the
 * context and AppInfoApi passed to its constructor, and reads URLs and the expected signature from
 * the loaded properties. Its mutable fields, the signature switch and the last exit answer, live
 * only in memory. The agreement flag goes to the preferences file from AppInfoApi.getPreferences.
 */
package com.garvirex.delegate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import com.garvirex.LogUtils;
import com.garvirex.callback.ExitGameCallback;
import com.garvirex.callback.GetAntiAddictionInfoCallback;
import com.garvirex.utils.Md5Util;
import com.garvirex.utils.StringUtil;

/**
 * SDK的功能实现
 */
public class SdkApi {
    private static final String USER_AGREEMENT = "user_agreement";

    private final Context mContext;
    private final AppInfoApi mAppInfo;
    /**
     * Stays false until setCheckSignature(true), which must be called before init for the check to
     * run.
     */
    private boolean mCheckSignature;
    /**
     * Starts false and holds only the latest answer from the dialog.
     */
    private boolean mExitGame;

    public SdkApi(Context context, AppInfoApi appInfo) {
        mContext = context;
        mAppInfo = appInfo;
    }

    public void setCheckSignature(boolean check) {
        mCheckSignature = check;
    }

    /**
     * 开启签名校验时, 签名与配置不符则结束Activity
     */
    public void init(Activity activity) {
        // With checking on, a missing signature property also counts as a failure, so the Activity
        // is finished.
        if (mCheckSignature && !isSignatureValid()) {
            LogUtils.log("签名校验失败");
            activity.finish();
        }
    }

    private boolean isSignatureValid() {
        String signature = mAppInfo.getProperty("signature");
        if (StringUtil.isEmpty(signature)) {
            return false;
        }
        try {
            Signature[] signatures = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Compares the configured value, trimmed and ignoring case, with the lowercase MD5 hex
            // of the first signature's char string. Any further signatures are ignored, and a null
            // digest never matches.
            return signatures != null && signatures.length > 0
                    && signature.trim().equalsIgnoreCase(Md5Util.encode(signatures[0].toCharsString()));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean checkAppInstalled(String packageName) {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public boolean isExitGame() {
        return mExitGame;
    }

    /**
     * Needs an Activity because the dialog is a window. Buttons dismiss the dialog without firing
     * the cancel listener, so each dialog reports at most once: OK reports true, while Cancel,
     * back or a touch outside reports false.
     */
    public void openExitGame(Activity activity, final ExitGameCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answerExitGame(callback, true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> answerExitGame(callback, false))
                .setOnCancelListener(dialog -> answerExitGame(callback, false))
                .show();
    }

    private void answerExitGame(ExitGameCallback callback, boolean isExit) {
        // Stored before the callback is notified, so isExitGame already gives the answer inside
        // the callback.
        mExitGame = isExit;
        callback.onResult(isExit);
    }

    public void doGetAntiAddictionInfo(Activity activity, GetAntiAddictionInfoCallback callback) {
        RealNameService.getAntiAddictionInfo(activity, callback);
    }

    public boolean openSysWebBrowser(String url) {
        // A null or blank URL returns false without starting anything; this is how
        // openUserAgreement ends when its property is missing.
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK lets an Activity start from a non-Activity context such as
            // the application.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.log(e);
            return false;
        }
    }

    private Vibrator getVibrator() {
        return (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public boolean hasVibrator() {
        return getVibrator().hasVibrator();
    }

    public void vibrate(int milliseconds, int amplitude) {
        // createOneShot rejects a non-positive duration, and an amplitude outside 1–255 other than
        // DEFAULT_AMPLITUDE, with IllegalArgumentException.
        getVibrator().vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
    }

    public void cancelVibrate() {
        getVibrator().cancel();
    }

    public boolean copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(LogUtils.TAG, text));
        // Always returns true; failures from the system service are not caught here.
        return true;
    }

    public void openUserAgreement() {
        openSysWebBrowser(mAppInfo.getProperty("user_agreement_url"));
    }

    public void openPrivacyPolicy() {
        openSysWebBrowser(mAppInfo.getProperty("privacy_policy_url"));
    }

    /**
     * Reads the same preferences file as the user id and returns false until setUserAgreement
     * stores a value.
     */
    public boolean isAgreeUserAgreement() {
        return AppInfoApi.getPreferences(mContext).getBoolean(USER_AGREEMENT, false);
    }

    public void setUserAgreement(boolean isAgree) {
        AppInfoApi.getPreferences(mContext).edit().putBoolean(USER_AGREEMENT, isAgree).apply();
    }
}
