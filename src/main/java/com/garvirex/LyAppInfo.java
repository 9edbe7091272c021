package com.garvirex;

import com.garvirex.delegate.PM;

/**
 * 应用信息类
 */
public class LyAppInfo {

    public static String getProperty(String key) {
        // Every method in this class forwards to the app info object from PM with no null check.
        return PM.getInstence().getAppInfo().getProperty(key);
    }

    public static int getPropertyInt(String key, int defaultValue) {
        // defaultValue is used when the key has no usable int value, as decided by the app info
        // object.
        return PM.getInstence().getAppInfo().getPropertyInt(key, defaultValue);
    }

    public static boolean getPropertyBoolean(String key, boolean defaultValue) {
        // defaultValue plays the same part here for boolean values.
        return PM.getInstence().getAppInfo().getPropertyBoolean(key, defaultValue);
    }

    public static boolean isDebug() {
        // This reports the SDK's debug flag, not the flag the host app was built with.
        return PM.getInstence().getAppInfo().isDebug();
    }

    /**
     * Gets development device.
     *
     * @return the development device
     */
    public static boolean isDevelopmentDevice() {
        // The answer comes only from the app info object and is not checked here.
        return PM.getInstence().getAppInfo().isDevelopmentDevice();
    }

    /**
     * Gets device id.
     *
     * @return the device id
     */
    public static String getDeviceId() {
        // The device id comes from app info and is returned as is. It may be empty where the
        // platform gives no value.
        return PM.getInstence().getAppInfo().getDeviceId();
    }

    /**
     * Gets wi fi mac.
     *
     * @return the wi fi mac
     */
    public static String getWifiMac() {
        // The MAC address and the hardware ids below are read by the app info object. Whether a
        // value is available depends on the platform and permissions.
        return PM.getInstence().getAppInfo().getWifiMac();
    }

    /**
     * Gets imei.
     *
     * @return the imei
     */
    public static String getImei() {
        // The IMEI is returned as given by app info.
        return PM.getInstence().getAppInfo().getImei();
    }

    /**
     * Gets imsi.
     *
     * @return the imsi
     */
    public static String getImsi() {
        // The IMSI is returned as given by app info.
        return PM.getInstence().getAppInfo().getImsi();
    }

    /**
     * Gets oaid.
     *
     * @return the oaid
     */
    public static String getOAID() {
        // OAID, VAID and AAID are returned as strings from app info.
        return PM.getInstence().getAppInfo().getOAID();
    }

    /**
     * Gets vaid.
     *
     * @return the vaid
     */
    public static String getVAID() {
        // The VAID is returned as given by app info.
        return PM.getInstence().getAppInfo().getVAID();
    }

    /**
     * Gets aaid.
     *
     * @return the aaid
     */
    public static String getAAID() {
        // The AAID is returned as given by app info.
        return PM.getInstence().getAppInfo().getAAID();
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    public static String getModel() {
        // The model is returned as given by app info.
        return PM.getInstence().getAppInfo().getModel();
    }

    /**
     * Gets os version.
     *
     * @return the os version
     */
    public static int getOSVersion() {
        // The OS version is an int here, unlike the string version fields below.
        return PM.getInstence().getAppInfo().getOSVersion();
    }

    /**
     * Gets package name.
     *
     * @return the package name
     */
    public static String getPackageName() {
        // The package name comes from app info, not read from the Application here.
        return PM.getInstence().getAppInfo().getPackageName();
    }

    /**
     * Gets app name.
     *
     * @return the app name
     */
    public static String getAppName() {
        // The app name is returned as given by app info.
        return PM.getInstence().getAppInfo().getAppName();
    }

    /**
     * Gets target sdk version.
     *
     * @return the target sdk version
     */
    public static int getTargetSdkVersion() {
        // The target SDK version is an int.
        return PM.getInstence().getAppInfo().getTargetSdkVersion();
    }

    /**
     * Gets version name.
     *
     * @return the version name
     */
    public static String getVersionName() {
        // The version name is returned as given by app info.
        return PM.getInstence().getAppInfo().getVersionName();
    }

    /**
     * Gets version code.
     *
     * @return the version code
     */
    public static String getVersionCode() {
        // The version code is returned as a String, not an int.
        return PM.getInstence().getAppInfo().getVersionCode();
    }

    /**
     * Gets app id.
     *
     * @return the app id
     */
    public static String getAppId() {
        // The app id is returned as given by app info.
        return PM.getInstence().getAppInfo().getAppId();
    }

    /**
     * Gets app project id.
     *
     * @return the app project id
     */
    public static String getAppProjectId() {
        // The project id is returned as given by app info.
        return PM.getInstence().getAppInfo().getAppProjectId();
    }

    /**
     * Gets app channel id.
     *
     * @return the app channel id
     */
    public static String getAppChannelId() {
        // The channel id is returned as given by app info.
        return PM.getInstence().getAppInfo().getAppChannelId();
    }

}
