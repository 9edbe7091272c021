/*
 * Forwards Activity lifecycle and callback events to a loader object whose type is known only at
 * runtime, using reflection. The constructor resolves one Method per callback from the loader's
 * runtime class, once. Each public method then passes the Activity and that callback's own
 * arguments, through MethodUtils.invoke, to the stored Method. The loader and the Method fields
 * are set only in the constructor and only read afterwards, so construction must finish before any
 * forwarding call.
 */
package com.garvirex.delegate;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.garvirex.utils.MethodUtils;

import java.lang.reflect.Method;

public class ActivityLoaderProxy {
	private Object mActivityLoader;
	/**
	 * Each Method field holds the loader's method of the same name, whose first parameter is
	 * Activity. A field stays null if its lookup fails or is never reached.
	 */
	private Method onCreate;
	private Method onResume;
	private Method onPause;
	private Method onDestroy;
	private Method onStart;
	private Method onRestart;
	private Method onStop;
	private Method onNewIntent;
	private Method onBackPressed;
	private Method onActivityResult;
	private Method onConfigurationChanged;
	private Method onRestoreInstanceState;
	private Method onSaveInstanceState;
	private Method onWindowFocusChanged;
	private Method onRequestPermissionsResult;

	public ActivityLoaderProxy(Object activityLoader) {
		this.mActivityLoader = activityLoader;
		// getDeclaredMethod matches only methods declared on the loader's own runtime class with
		// exactly these parameter types, so inherited methods and boxed parameter types are not
		// found. A mismatch throws NoSuchMethodException. All lookups share one try, so the first
		// failure leaves that field and every later one null. For example, if onStop is missing,
		// onNewIntent through onRequestPermissionsResult stay null while onCreate through
		// onRestart are set. A null loader makes getClass throw, which leaves every field null.
		try {
			Class<?> activityLoaderClass = activityLoader.getClass();
			this.onCreate = activityLoaderClass.getDeclaredMethod("onCreate", new Class[] { Activity.class });
			this.onResume = activityLoaderClass.getDeclaredMethod("onResume", new Class[] { Activity.class });
			this.onPause = activityLoaderClass.getDeclaredMethod("onPause", new Class[] { Activity.class });
			this.onDestroy = activityLoaderClass.getDeclaredMethod("onDestroy", new Class[] { Activity.class });
			this.onStart = activityLoaderClass.getDeclaredMethod("onStart", new Class[] { Activity.class });
			this.onRestart = activityLoaderClass.getDeclaredMethod("onRestart", new Class[] { Activity.class });
			this.onStop = activityLoaderClass.getDeclaredMethod("onStop", new Class[] { Activity.class });
			this.onNewIntent = activityLoaderClass.getDeclaredMethod("onNewIntent", new Class[] { Activity.class, Intent.class });
			this.onBackPressed = activityLoaderClass.getDeclaredMethod("onBackPressed", new Class[] { Activity.class });
			// Integer.TYPE is the primitive int class, so the loader's method must declare int,
			// not Integer, for both the request code and the result code.
			this.onActivityResult = activityLoaderClass.getDeclaredMethod("onActivityResult", new Class[] { Activity.class, Integer.TYPE, Integer.TYPE, Intent.class });
			this.onConfigurationChanged = activityLoaderClass.getDeclaredMethod("onConfigurationChanged", new Class[] { Activity.class, Configuration.class });
			this.onRestoreInstanceState = activityLoaderClass.getDeclaredMethod("onRestoreInstanceState", new Class[] { Activity.class, Bundle.class });
			this.onSaveInstanceState = activityLoaderClass.getDeclaredMethod("onSaveInstanceState", new Class[] { Activity.class, Bundle.class });
			// Boolean.TYPE requires a primitive boolean parameter. hasFocus is boxed at the call
			// below and unboxed again by reflection.
			this.onWindowFocusChanged = activityLoaderClass.getDeclaredMethod("onWindowFocusChanged", new Class[] { Activity.class, Boolean.TYPE });
			this.onRequestPermissionsResult = activityLoaderClass.getDeclaredMethod("onRequestPermissionsResult", new Class[] { Activity.class, Integer.TYPE, String[].class, int[].class });
		} catch (Throwable e) {
		}
	}

	public void onCreate(Activity activity) {
		// Each forwarder builds a fresh argument array with Activity first, in the same order as
		// the parameter types used in its lookup. Changing one side without the other breaks the
		// match.
		MethodUtils.invoke(this.mActivityLoader, this.onCreate, new Object[] { activity });
	}

	public void onResume(Activity activity) {
		MethodUtils.invoke(this.mActivityLoader, this.onResume, new Object[] { activity });
	}

	public void onPause(Activity activity) {
		MethodUtils.invoke(this.mActivityLoader, this.onPause, new Object[] { activity });
	}

	public void onDestroy(Activity activity) {
		MethodUtils.invoke(this.mActivityLoader, this.onDestroy, new Object[] { activity });
	}

	public void onStart(Activity activity) {
		MethodUtils.invoke(this.mActivityLoader, this.onStart, new Object[] { activity });
	}

	public void onRestart(Activity activity) {
		MethodUtils.invoke(this.mActivityLoader, this.onRestart, new Object[] { activity });
	}

	public void onStop(Activity activity) {
		MethodUtils.invoke(this.mActivityLoader, this.onStop, new Object[] { activity });
	}

	public void onNewIntent(Activity activity, Intent intent) {
		MethodUtils.invoke(this.mActivityLoader, this.onNewIntent, new Object[] { activity, intent });
	}

	public void onBackPressed(Activity activity) {
		MethodUtils.invoke(this.mActivityLoader, this.onBackPressed, new Object[] { activity });
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// The codes are boxed into Integer here, and Method.invoke unboxes them into the int
		// parameters that the lookup required.
		MethodUtils.invoke(this.mActivityLoader, this.onActivityResult, new Object[] { activity, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data });
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		MethodUtils.invoke(this.mActivityLoader, this.onConfigurationChanged, new Object[] { activity, newConfig });
	}

	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		MethodUtils.invoke(this.mActivityLoader, this.onRestoreInstanceState, new Object[] { activity, savedInstanceState });
	}

	public void onSaveInstanceState(Activity activity, Bundle bundle) {
		MethodUtils.invoke(this.mActivityLoader, this.onSaveInstanceState, new Object[] { activity, bundle });
	}

	public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
		MethodUtils.invoke(this.mActivityLoader, this.onWindowFocusChanged, new Object[] { activity, Boolean.valueOf(hasFocus) });
	}

	public void onRequestPermissionsResult(Activity activity, int requestCode, String permissions[], int grantResults[]) {
		// Each array is a single element of the argument array, so permissions and grantResults
		// each reach the loader as one parameter instead of being spread out.
		MethodUtils.invoke(this.mActivityLoader, this.onRequestPermissionsResult, new Object[] { activity, Integer.valueOf(requestCode), permissions, grantResults });
	}
}
