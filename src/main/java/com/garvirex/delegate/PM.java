/*
 * Process-wide holder that builds the SDK's parts for an Application and hands out their proxies.
 * init must run before any getter, because every field starts as null. A repeated call replaces
 * all parts with fresh instances.
 */
package com.garvirex.delegate;

import android.app.Application;
import android.content.Context;

/**
 * 持有SDK各部分的代理对象
 */
public class PM {
    /**
     * Created eagerly when the class loads, so getInstence never returns null.
     */
    private static final PM sInstance = new PM();

    private Application mContext;
    private SdkApiProxy mSdkApi;
    private AdsApiProxy mAdsApi;
    private AnalyticsApiProxy mAnalyticsApi;
    private AppInfoApiProxy mAppInfo;
    private ApplicationLoaderProxy mApplicationLoader;
    private ActivityLoaderProxy mActivityLoader;

    public static PM getInstence() {
        return sInstance;
    }

    /**
     * 为Application创建SDK各部分
     *
     * @param app Application
     */
    public synchronized void init(Application app) {
        // One AppInfoApi is shared: it is wrapped for callers and passed unwrapped into SdkApi, so
        // both read the same loaded properties.
        AppInfoApi appInfo = new AppInfoApi(app);
        mContext = app;
        mAppInfo = new AppInfoApiProxy(appInfo);
        mSdkApi = new SdkApiProxy(new SdkApi(app, appInfo));
        mAdsApi = new AdsApiProxy(new AdsApi());
        mAnalyticsApi = new AnalyticsApiProxy(new AnalyticsApi());
        mApplicationLoader = new ApplicationLoaderProxy(new ApplicationLoader());
        mActivityLoader = new ActivityLoaderProxy(new ActivityLoader());
    }

    public Context getContext() {
        return mContext;
    }

    public SdkApiProxy getSdkApi() {
        return mSdkApi;
    }

    public AdsApiProxy getAdsApi() {
        return mAdsApi;
    }

    public AnalyticsApiProxy getAnalyticsApi() {
        return mAnalyticsApi;
    }

    public AppInfoApiProxy getAppInfo() {
        return mAppInfo;
    }

    public ApplicationLoaderProxy getApplicationLoader() {
        return mApplicationLoader;
    }

    public ActivityLoaderProxy getActivityLoader() {
        return mActivityLoader;
    }
}
