/*
 * Wraps an ads object of unknown type and exposes its ad operations, most of them keyed by an ad
 * position name, as typed methods. The constructor resolves each Method once from the object's
 * runtime class. Each public method then boxes any primitive arguments and calls
 * MethodUtils.invoke with the wrapped object and that Method. Methods that return a value cast the
 * result or unbox it. All fields are assigned only in the constructor.
 */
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
 * Reflective front for an ads object. Every method is bound to the wrapped instance.
 */
public class AdsApiProxy {
	private Method openAd;
	private Method isAdReady;
	private Method closeAd;
	private Method closeAllBannerAd;
	private Method getContentAdParam;
	private Method fetchUseExpressAd;
	private Method loadExpressAd;
	private Method openExpressAd;
	private Method getNativeAdCount;
	private Method fetchUseNativeAd;
	private Method preloadNativeAd;
	private Method setAutoLoadNativeAd;
	private Object mAdsApi;

	public AdsApiProxy(Object adsApi) {
		this.mAdsApi = adsApi;
		// One try covers all lookups. A failure in an earlier one leaves that field and the later
		// ones null.
		try {
			Class<?> adsApiClass = adsApi.getClass();
			// Lookups run in a different order from the field declarations. isAdReady, closeAd and
			// closeAllBannerAd come before openAd, so a missing closeAllBannerAd also leaves
			// openAd and every later field null.
			this.isAdReady = adsApiClass.getDeclaredMethod("isAdReady", new Class[] { String.class });
			this.closeAd = adsApiClass.getDeclaredMethod("closeAd", new Class[] { String.class });
			this.closeAllBannerAd = adsApiClass.getDeclaredMethod("closeAllBannerAd", new Class[0]);
			this.openAd = adsApiClass.getDeclaredMethod("openAd", new Class[] { Context.class, String.class, OpenAdCallback.class });
			this.getContentAdParam = adsApiClass.getDeclaredMethod("getContentAdParam", new Class[] { String.class });
			this.fetchUseExpressAd = adsApiClass.getDeclaredMethod("fetchUseExpressAd", new Class[] { String.class });
			// getDeclaredMethod matches exact parameter types on the runtime class only, so width
			// and height must be primitive int on the target, not Integer.
			this.loadExpressAd = adsApiClass.getDeclaredMethod("loadExpressAd", new Class[] { String.class, Integer.TYPE, Integer.TYPE });
			this.openExpressAd = adsApiClass.getDeclaredMethod("openExpressAd", new Class[] { Context.class, String.class, Integer.TYPE, Integer.TYPE, ViewGroup.class, OpenAdCallback.class });
			this.getNativeAdCount = adsApiClass.getDeclaredMethod("getNativeAdCount", new Class[] { String.class });
			this.fetchUseNativeAd = adsApiClass.getDeclaredMethod("fetchUseNativeAd", new Class[] { String.class });
			this.preloadNativeAd = adsApiClass.getDeclaredMethod("preloadNativeAd", new Class[] { Context.class, String.class, Integer.TYPE });
			this.setAutoLoadNativeAd = adsApiClass.getDeclaredMethod("setAutoLoadNativeAd", new Class[] { Context.class, String.class, Integer.TYPE });
		} catch (Throwable e) {
		}
	}

	public boolean isAdReady(String adPositionName) {
		// The result is cast to Boolean and unboxed. If the call yields null, booleanValue throws
		// NullPointerException, and a result of another type throws ClassCastException.
		return ((Boolean) MethodUtils.invoke(this.mAdsApi, this.isAdReady, new Object[] { adPositionName })).booleanValue();
	}

	public void closeAd(String adPositionName) {
		MethodUtils.invoke(this.mAdsApi, this.closeAd, new Object[] { adPositionName });
	}

	public void closeAllBannerAd() {
		MethodUtils.invoke(this.mAdsApi, this.closeAllBannerAd, new Object[0]);
	}

	public IContentAdParam getContentAdParam(String adPositionName) {
		// The cast succeeds only if the returned object implements the nested IContentAdParam
		// itself. An object that implements only ContentAdParam throws ClassCastException, while
		// null passes through. The INativeAd and IExpressAd casts below follow the same rule.
		return (IContentAdParam) MethodUtils.invoke(this.mAdsApi, this.getContentAdParam, new Object[] { adPositionName });
	}

	public void openAd(Context context, String adPositionName, OpenAdCallback openAdCallback) {
		MethodUtils.invoke(this.mAdsApi, this.openAd, new Object[] { context, adPositionName, openAdCallback });
	}

	public IExpressAd fetchUseExpressAd(String adPositionName) {
		return (IExpressAd) MethodUtils.invoke(this.mAdsApi, this.fetchUseExpressAd, new Object[] { adPositionName });
	}

	public void loadExpressAd(String adPositionName, int width, int height) {
		MethodUtils.invoke(this.mAdsApi, this.loadExpressAd, new Object[] { adPositionName, Integer.valueOf(width), Integer.valueOf(height) });
	}

	public void openExpressAd(Context context, String adPositionName, int width, int height, ViewGroup container, OpenAdCallback openAdCallback) {
		MethodUtils.invoke(this.mAdsApi, this.openExpressAd, new Object[] { context, adPositionName, Integer.valueOf(width), Integer.valueOf(height), container, openAdCallback });
	}

	public int getNativeAdCount(String adPositionName) {
		// The result is unboxed from Integer, so a null result throws NullPointerException instead
		// of giving a count of zero.
		return ((Integer) MethodUtils.invoke(this.mAdsApi, this.getNativeAdCount, new Object[] { adPositionName })).intValue();
	}

	public INativeAd fetchUseNativeAd(String adPositionName) {
		return (INativeAd) MethodUtils.invoke(this.mAdsApi, this.fetchUseNativeAd, new Object[] { adPositionName });
	}

	public void preloadNativeAd(Context context, String adPositionName, int count) {
		MethodUtils.invoke(this.mAdsApi, this.preloadNativeAd, new Object[] { context, adPositionName, Integer.valueOf(count) });
	}

	public void setAutoLoadNativeAd(Context context, String adPositionName, int retainCount) {
		// retainCount is boxed here and unboxed by reflection into the target's int parameter, as
		// in preloadNativeAd.
		MethodUtils.invoke(this.mAdsApi, this.setAutoLoadNativeAd, new Object[] { context, adPositionName, Integer.valueOf(retainCount) });
	}

	/**
	 * These nested interfaces add no members. They only narrow the types returned by the get and
	 * fetch methods, so returned objects must implement them directly.
	 */
	public static interface IContentAdParam extends ContentAdParam {
	}

	public static interface INativeAd extends NativeAd {
	}

	static interface IExpressAd extends ExpressAd {
	}
}
