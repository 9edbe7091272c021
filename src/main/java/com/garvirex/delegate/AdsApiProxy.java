package com.garvirex.delegate;

import android.content.Context;
import android.view.ViewGroup;

import com.garvirex.ContentAdParam;
import com.garvirex.ExpressAd;
import com.garvirex.NativeAd;
import com.garvirex.callback.OpenAdCallback;
import com.garvirex.utils.MethodUtils;

import java.lang.reflect.Method;

/**
 * Reflective front for an ads object. Only isAdReady, closeAd and closeAllBannerAd are bound to
 * the wrapped instance.
 */
public class AdsApiProxy {
	private Method openAd;
	private Method isAdReady;
	private Method closeAd;
	private Method closeAllBannerAd;
	private Object mAdsApi;

	public AdsApiProxy(Object adsApi) {
		this.mAdsApi = adsApi;
		// One try covers all three lookups. A failure in an earlier one leaves that field and the
		// later ones null.
		try {
			Class<?> adsApiClass = adsApi.getClass();
			this.isAdReady = adsApiClass.getDeclaredMethod("isAdReady", new Class[] { String.class });
			this.closeAd = adsApiClass.getDeclaredMethod("closeAd", new Class[] { String.class });
			this.closeAllBannerAd = adsApiClass.getDeclaredMethod("closeAllBannerAd", new Class[0]);
		} catch (Throwable localThrowable) {
		}
	}

	public boolean isAdReady(String adPositionName) {
		// The result is cast to Boolean and unboxed. A null return from invoke would throw
		// NullPointerException here rather than yield false.
		return ((Boolean) MethodUtils.invoke(this.mAdsApi, this.isAdReady, new Object[] { adPositionName })).booleanValue();
	}

	public void closeAd(String adPositionName) {
		MethodUtils.invoke(this.mAdsApi, this.closeAd, new Object[] { adPositionName });
	}

	public void closeAllBannerAd() {
		// A no-argument call needs an empty array here, matching the empty Class[] used in the
		// lookup.
		MethodUtils.invoke(this.mAdsApi, this.closeAllBannerAd, new Object[0]);
	}

	public IContentAdParam getContentAdParam(String adPositionName) {
		
		return null;
	}

	public void openAd(Context context, String adPositionName, OpenAdCallback openAdCallback) {
		
	}

	public IExpressAd fetchUseExpressAd(String adPositionName) {
		
		return null;
	}

	public void loadExpressAd(String adPositionName, int width, int height) {
		
	}

	public void openExpressAd(Context context, String adPositionName, int width, int height, ViewGroup container, OpenAdCallback openAdCallback) {
		
	}

	public int getNativeAdCount(String adPositionName) {
		
		return 0;
	}

	public INativeAd fetchUseNativeAd(String adPositionName) {
		
		return null;
	}

	public void preloadNativeAd(Context context, String adPositionName, int count) {
		
	}

	public void setAutoLoadNativeAd(Context context, String adPositionName, int retainCount) {
	}

	public static abstract interface IContentAdParam extends ContentAdParam {
	}

	public static abstract interface INativeAd extends NativeAd {
	}

	static abstract interface IExpressAd extends ExpressAd {
	}
}
