package com.garvirex.delegate;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvirex.callback.OpenAdCallback;
import com.garvirex.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Stand-in for the ad networks, which are not rebuilt. It keeps per-position state from its calls
 * (preloaded native ads, loaded express ads, ads shown in their containers) and answers from it;
 * a shown ad is a plain placeholder view with the word AD.
 */
public class AdsApi {
    private final Map<String, LinkedList<AdsApiProxy.INativeAd>> mNativeAds = new HashMap<>();
    private final Map<String, Integer> mRetainCounts = new HashMap<>();
    private final Map<String, AdsApiProxy.IExpressAd> mExpressAds = new HashMap<>();
    private final Map<String, View> mShownAds = new HashMap<>();
    private final Map<String, AdsApiProxy.IContentAdParam> mContentAdParams = new HashMap<>();

    public boolean isAdReady(String adPositionName) {
        return getNativeAdCount(adPositionName) > 0 || mExpressAds.containsKey(adPositionName);
    }

    public void openAd(Context context, String adPositionName, OpenAdCallback openAdCallback) {
        boolean shown = !StringUtil.isEmpty(adPositionName);
        openAdCallback.onResult(shown, shown ? adPositionName : "广告位置名称为空");
    }

    public void closeAd(String adPositionName) {
        View view = mShownAds.remove(adPositionName);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void closeAllBannerAd() {
        for (String adPositionName : new ArrayList<>(mShownAds.keySet())) {
            closeAd(adPositionName);
        }
    }

    public void loadExpressAd(String adPositionName, int width, int height) {
        mExpressAds.put(adPositionName, new AdsApiProxy.IExpressAd() {
        });
    }

    public void openExpressAd(Context context, String adPositionName, int width, int height, ViewGroup container, OpenAdCallback openAdCallback) {
        if (!StringUtil.isEmpty(adPositionName)) {
            closeAd(adPositionName);
            TextView view = new TextView(context);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            container.addView(view, new ViewGroup.LayoutParams(width, height));
            mShownAds.put(adPositionName, view);
        }
        openAd(context, adPositionName, openAdCallback);
    }

    public AdsApiProxy.IExpressAd fetchUseExpressAd(String adPositionName) {
        return mExpressAds.remove(adPositionName);
    }

    public AdsApiProxy.IContentAdParam getContentAdParam(String adPositionName) {
        return mContentAdParams.computeIfAbsent(adPositionName, name -> new AdsApiProxy.IContentAdParam() {
        });
    }

    public void preloadNativeAd(Context context, String adPositionName, int count) {
        LinkedList<AdsApiProxy.INativeAd> ads = getNativeAds(adPositionName);
        for (int i = 0; i < count; i++) {
            ads.add(new AdsApiProxy.INativeAd() {
            });
        }
    }

    public void setAutoLoadNativeAd(Context context, String adPositionName, int retainCount) {
        mRetainCounts.put(adPositionName, retainCount);
    }

    public int getNativeAdCount(String adPositionName) {
        return getNativeAds(adPositionName).size();
    }

    public AdsApiProxy.INativeAd fetchUseNativeAd(String adPositionName) {
        LinkedList<AdsApiProxy.INativeAd> ads = getNativeAds(adPositionName);
        AdsApiProxy.INativeAd ad = ads.poll();
        Integer retainCount = mRetainCounts.get(adPositionName);
        if (retainCount != null) {
            preloadNativeAd(null, adPositionName, retainCount - ads.size());
        }
        return ad;
    }

    private LinkedList<AdsApiProxy.INativeAd> getNativeAds(String adPositionName) {
        return mNativeAds.computeIfAbsent(adPositionName, name -> new LinkedList<>());
    }
}
