/*
 * Reads SDK settings from a properties file in the app's assets and answers questions about the
 * device and the installed package. The file is loaded once, in the constructor. The getters then
 * read mProperties, system settings, system services, Build fields or PackageManager on each call,
 * without caching. The static getPreferences names the SharedPreferences file that SdkApi also
 * uses, so the user id and the agreement flag are stored side by side.
 */
package com.garvirex.delegate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.garvirex.LogUtils;
import com.garvirex.utils.StringUtil;

import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

/**
 * 应用信息: SDK配置, 设备信息和包信息
 */
public class AppInfoApi {
    private static final String USER_ID = "user_id";

    private final Context mContext;
    /**
     * Filled once by the constructor and only read afterwards.
     */
    private final Properties mProperties = new Properties();

    public AppInfoApi(Context context) {
        mContext = context;
        // 配置文件以日志标识命名, 放在assets中
        try (InputStream in = context.getAssets().open(LogUtils.TAG + ".properties")) {
            // A missing or unreadable file is caught below. mProperties then stays empty, so every
            // getProperty returns null and the typed getters fall back to their defaults.
            mProperties.load(in);
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }

    /**
     * SDK数据保存的SharedPreferences
     */
    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(LogUtils.TAG, Context.MODE_PRIVATE);
    }

    public String getProperty(String key) {
        return mProperties.getProperty(key);
    }

    /**
     * Missing or non-integer text gives defValue: "12" gives 12, while "1.5" gives the default.
     */
    public int getPropertyInt(String key, int defValue) {
        return StringUtil.parseInteger(getProperty(key), defValue);
    }

    public boolean getPropertyBoolean(String key, boolean defValue) {
        String value = getProperty(key);
        // Null or blank text gives defValue. Otherwise only "true", in any case, counts as true,
        // so " TRUE " is true and "yes" is false.
        return StringUtil.isEmpty(value) ? defValue : Boolean.parseBoolean(value.trim());
    }

    public boolean isDebug() {
        return getPropertyBoolean("debug", false);
    }

    public boolean isDevelopmentDevice() {
        // An absent setting reads as 0, so such a device reports false.
        return Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getWifiMac() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * Only a SecurityException becomes an empty string; any other failure propagates to the
     * caller.
     */
    public String getImei() {
        try {
            return getTelephonyManager().getImei();
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getImsi() {
        try {
            return getTelephonyManager().getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }

    private TelephonyManager getTelephonyManager() {
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getOAID() {
        return DeviceIdService.getId(mContext, "OAID");
    }

    public String getVAID() {
        return DeviceIdService.getId(mContext, "VAID");
    }

    public String getAAID() {
        return DeviceIdService.getId(mContext, "AAID");
    }

    public String getModel() {
        return Build.MODEL;
    }

    public int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    public String getAppName() {
        return mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
    }

    public int getTargetSdkVersion() {
        return mContext.getApplicationInfo().targetSdkVersion;
    }

    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public String getVersionCode() {
        // versionCode is an int turned into text, e.g. 12 becomes "12".
        return String.valueOf(getPackageInfo().versionCode);
    }

    private PackageInfo getPackageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so getVersionName and getVersionCode never see a null
            // PackageInfo from a failed lookup.
            throw new IllegalStateException(e);
        }
    }

    public String getAppId() {
        return getProperty("app_id");
    }

    public String getAppProjectId() {
        return getProperty("app_project_id");
    }

    public String getAppChannelId() {
        return getProperty("app_channel_id");
    }

    /**
     * 本次安装的用户Id, 首次获取时生成并保存
     */
    public String getUserId() {
        SharedPreferences preferences = getPreferences(mContext);
        String userId = preferences.getString(USER_ID, null);
        // On a fresh install the first call generates a random UUID. apply() updates the in-memory
        // preferences at once and writes to disk later, so later calls return the same id until
        // the app data is cleared.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString(USER_ID, userId).apply();
        }
        return userId;
    }
}
