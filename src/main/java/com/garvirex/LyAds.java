package com.garvirex;

import android.content.Context;
import android.view.ViewGroup;

import com.garvirex.callback.OpenAdCallback;
import com.garvirex.delegate.PM;

/**
 * 广告类
 */
public class LyAds {

    /**
     * 广告是否准备好
     *
     * @param adPositionName 广告位置名称
     * @return 是否
     */
    public static boolean isAdReady(String adPositionName) {
        // Every method in this class forwards to the ads API from PM with no null check. PM must
        // be set up before any call.
        return PM.getInstence().getAdsApi().isAdReady(adPositionName);
    }

    /**
     * 打开广告
     *
     * @param context        Context
     * @param adPositionName 广告位置名称
     * @param callback       回调函数
     */
    public static void openAd(Context context, String adPositionName, OpenAdCallback callback) {
        // The result comes back through the callback, not as a return value.
        PM.getInstence().getAdsApi().openAd(context, adPositionName, callback);
    }

    /**
     * This closes the ad for one position name only.
     */
    public static void closeAd(String adPositionName) {
        PM.getInstence().getAdsApi().closeAd(adPositionName);
    }

    /**
     * This closes banner ads only. Other ad types stay open.
     */
    public static void closeAllBannerAd() {
        PM.getInstence().getAdsApi().closeAllBannerAd();
    }

    /**
     * 预先加载模板广告
     *
     * @param adPositionName 广告位置名称
     * @param displayWidth   展示宽度
     * @param displayHeight  展示高度
     */
    public static void loadExpressAd(String adPositionName, int displayWidth, int displayHeight) {
        // The width and height passed here are for preloading. openExpressAd takes its own width
        // and height for showing the ad.
        PM.getInstence().getAdsApi().loadExpressAd(adPositionName, displayWidth, displayHeight);
    }

    /**
     * 打开模板广告
     *
     * @param context        Context
     * @param adPositionName 广告位置名称
     * @param displayWidth   展示宽度
     * @param displayHeight  展示高度
     * @param container      广告容器
     * @param callback       回调函数
     */
    public static void openExpressAd(Context context, String adPositionName,
                                     int displayWidth, int displayHeight, ViewGroup container, OpenAdCallback callback) {
        // The ad is placed into the container given by the caller, and the outcome arrives through
        // the callback.
        PM.getInstence().getAdsApi().openExpressAd(context, adPositionName,
                displayWidth, displayHeight, container, callback);
    }

    /**
     * 获取联屏广告参数
     *
     * @param adPositionName 广告位置名称
     * @return 联屏广告参数
     */
    public static ContentAdParam getContentAdParam(String adPositionName) {
        // The parameters returned are for the named position. What happens for an unknown name is
        // decided by the ads API.
        return PM.getInstence().getAdsApi().getContentAdParam(adPositionName);
    }

    /**
     * 自动加载NativeAd
     *
     * @param context        Context
     * @param adPositionName 广告位置名称
     * @param retainCount    保留的预加载广告数量
     */
    public static void setAutoLoadNativeAd(final Context context, final String adPositionName, final int retainCount) {
        // retainCount sets how many preloaded native ads are kept for this position.
        PM.getInstence().getAdsApi().setAutoLoadNativeAd(context, adPositionName, retainCount);
    }

    /**
     * 预先加载原生广告
     *
     * @param context        Context
     * @param adPositionName 广告位置名称
     * @param loadAdCount    预加载广告数量
     */
    public static void preloadNativeAd(final Context context, final String adPositionName, final int loadAdCount) {
        // loadAdCount is how many native ads to load ahead of time for this position.
        PM.getInstence().getAdsApi().preloadNativeAd(context, adPositionName, loadAdCount);
    }

    /**
     * 获取预先加载原生广告数量
     *
     * @param adPositionName 广告位置名称
     * @return 预加载广告数量
     */
    public static int getNativeAdCount(String adPositionName) {
        // This reports how many preloaded native ads are waiting for the position.
        return PM.getInstence().getAdsApi().getNativeAdCount(adPositionName);
    }

    /**
     * 获取原生广告
     *
     * @param adPositionName 广告位置名称
     * @return 原生广告
     */
    public static NativeAd fetchUseNativeAd(String adPositionName) {
        // Fetching an ad takes it for use, so the count from getNativeAdCount drops for that
        // position.
        return PM.getInstence().getAdsApi().fetchUseNativeAd(adPositionName);
    }

}
