/*
 * Forwards Application lifecycle events to a loader object of unknown type. The constructor
 * resolves five Methods once from the loader's runtime class, each with Application as its first
 * parameter. Each public method then invokes the matching Method with the Application and its own
 * arguments.
 */
package com.garvirex.delegate;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garvirex.utils.MethodUtils;

import java.lang.reflect.Method;

public class ApplicationLoaderProxy {
	private Object mApplicationLoader;
	private Method attachBaseContext;
	private Method onCreate;
	private Method onLowMemory;
	private Method onTrimMemory;
	private Method onConfigurationChanged;

	public ApplicationLoaderProxy(Object applicationLoader) {
		this.mApplicationLoader = applicationLoader;
		try {
			Class<?> applicationLoaderClass = applicationLoader.getClass();
			// attachBaseContext is looked up first, and all five lookups share one try. If it is
			// missing, none of the fields is set. A missing onLowMemory also leaves onTrimMemory
			// and onConfigurationChanged null.
			this.attachBaseContext = applicationLoaderClass.getDeclaredMethod("attachBaseContext", new Class[] { Application.class, Context.class });
			this.onCreate = applicationLoaderClass.getDeclaredMethod("onCreate", new Class[] { Application.class });
			this.onLowMemory = applicationLoaderClass.getDeclaredMethod("onLowMemory", new Class[] { Application.class });
			// Integer.TYPE requires a primitive int level on the target. The level is boxed in
			// onTrimMemory below and unboxed by reflection.
			this.onTrimMemory = applicationLoaderClass.getDeclaredMethod("onTrimMemory", new Class[] { Application.class, Integer.TYPE });
			this.onConfigurationChanged = applicationLoaderClass.getDeclaredMethod("onConfigurationChanged", new Class[] { Application.class, Configuration.class });
		} catch (Throwable e) {
		}
	}

	public void attachBaseContext(Application application, Context base) {
		MethodUtils.invoke(this.mApplicationLoader, this.attachBaseContext, new Object[] { application, base });
	}

	public void onCreate(Application application) {
		MethodUtils.invoke(this.mApplicationLoader, this.onCreate, new Object[] { application });
	}

	public void onLowMemory(Application application) {
		MethodUtils.invoke(this.mApplicationLoader, this.onLowMemory, new Object[] { application });
	}

	public void onTrimMemory(Application application, int level) {
		MethodUtils.invoke(this.mApplicationLoader, this.onTrimMemory, new Object[] { application, Integer.valueOf(level) });
	}

	public void onConfigurationChanged(Application application, Configuration newConfig) {
		MethodUtils.invoke(this.mApplicationLoader, this.onConfigurationChanged, new Object[] { application, newConfig });
	}
}
