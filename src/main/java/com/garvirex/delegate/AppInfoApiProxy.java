/*
 * Reads app configuration, build metadata and device identifiers from an app-info object of
 * unknown type. Each getter resolves its method by name and parameter types on every call and
 * invokes it on the wrapped object. It then casts the result to String or unboxes it to int or
 * boolean. No Method is cached, and the wrapped object is the only state.
 */
package com.garvirex.delegate;

import com.garvirex.utils.MethodUtils;

import java.lang.reflect.Method;

public class AppInfoApiProxy {
	private Object mAppInfoApi;

	public AppInfoApiProxy(Object appInfoApi) {
		this.mAppInfoApi = appInfoApi;
	}

	public String getProperty(String key) {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getProperty", new Class[] { String.class });

		// String getters only cast the result. A null result is returned as null, while a result
		// of another type throws ClassCastException.
		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[] { key });
	}

	public int getPropertyInt(String key, int defValue) {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getPropertyInt", new Class[] { String.class, Integer.TYPE });

		// defValue is only passed to the target, and this proxy does not apply it itself. If the
		// call yields null, intValue throws NullPointerException, so defValue does not stand in
		// for a missing result.
		return ((Integer) MethodUtils.invoke(this.mAppInfoApi, m, new Object[] { key, Integer.valueOf(defValue) })).intValue();
	}

	public boolean getPropertyBoolean(String key, boolean defValue) {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getPropertyBoolean", new Class[] { String.class, Boolean.TYPE });

		// As with getPropertyInt, defValue is handed to the target, and a null result fails at
		// booleanValue instead of falling back to it.
		return ((Boolean) MethodUtils.invoke(this.mAppInfoApi, m, new Object[] { key, Boolean.valueOf(defValue) })).booleanValue();
	}

	public boolean isDebug() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "isDebug", new Class[0]);

		// isDebug and isDevelopmentDevice take no arguments, so an empty Class array and an empty
		// argument array are passed. Their Boolean results are unboxed the same way.
		return ((Boolean) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0])).booleanValue();
	}

	public boolean isDevelopmentDevice() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "isDevelopmentDevice", new Class[0]);

		return ((Boolean) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0])).booleanValue();
	}

	public String getDeviceId() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getDeviceId", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getWifiMac() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getWifiMac", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getImei() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getImei", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getImsi() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getImsi", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getOAID() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getOAID", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getVAID() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getVAID", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getAAID() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getAAID", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getModel() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getModel", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public int getOSVersion() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getOSVersion", new Class[0]);

		// The OS version comes back as Integer and is unboxed, so the target must return int or
		// Integer and never null.
		return ((Integer) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0])).intValue();
	}

	public String getPackageName() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getPackageName", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getAppName() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getAppName", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public int getTargetSdkVersion() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getTargetSdkVersion", new Class[0]);

		return ((Integer) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0])).intValue();
	}

	public String getVersionName() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getVersionName", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getVersionCode() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getVersionCode", new Class[0]);

		// The version code is cast to String, not unboxed like getTargetSdkVersion, so the
		// target's getVersionCode must return a String or null. An Integer result throws
		// ClassCastException.
		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getAppId() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getAppId", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getAppProjectId() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getAppProjectId", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getAppChannelId() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getAppChannelId", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}

	public String getUserId() {
		Method m = MethodUtils.getDeclaredMethod(this.mAppInfoApi, "getUserId", new Class[0]);

		return (String) MethodUtils.invoke(this.mAppInfoApi, m, new Object[0]);
	}
}
