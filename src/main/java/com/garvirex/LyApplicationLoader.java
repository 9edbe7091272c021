package com.garvirex;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.garvirex.delegate.PM;

/**
 * 继承Application代理类
 */
public class LyApplicationLoader {

    /**
     * Attach base context.
     *
     * @param app         the app
     * @param base        the base
     */
    public static void attachBaseContext(Application app, Context base) {
        // The single-argument form never turns on the signature check.
        attachBaseContext(app, base, false);
    }

    /**
     * Attach base context with check signature
     *
     * @param app            the app
     * @param base           the base
     * @param checkSignature the check signature
     */
    public static void attachBaseContext(Application app, Context base, boolean checkSignature) {
        // PM must be set up first, because the SDK API and the application loader are read from it
        // next.
        PM.getInstence().init(app);
        // The SDK API may be absent, so the signature flag is set only if it exists.
        if (PM.getInstence().getSdkApi() != null) {
            // The flag is set before the loader's attachBaseContext runs.
            PM.getInstence().getSdkApi().setCheckSignature(checkSignature);
        }
        // Each method here checks for a missing application loader and does nothing if there is
        // none.
        if(PM.getInstence().getApplicationLoader() != null){
            PM.getInstence().getApplicationLoader().attachBaseContext(app, base);
        }
    }

    /**
     * On create.
     *
     * @param app the app
     */
    public static void onCreate(Application app) {
        // This should be called after attachBaseContext, since PM is only set up there.
        if(PM.getInstence().getApplicationLoader() != null){
            PM.getInstence().getApplicationLoader().onCreate(app);
        }
    }

    /**
     * On low memory.
     *
     * @param app the app
     */
    public static void onLowMemory(Application app) {
        // This does nothing when no application loader exists.
        if(PM.getInstence().getApplicationLoader() != null){
            PM.getInstence().getApplicationLoader().onLowMemory(app);
        }
    }

    /**
     * On trim memory.
     *
     * @param app   the app
     * @param level the level
     */
    public static void onTrimMemory(Application app, int level) {
        // The trim level passes through unchanged.
        if(PM.getInstence().getApplicationLoader() != null){
            PM.getInstence().getApplicationLoader().onTrimMemory(app, level);
        }
    }

    /**
     * On configuration changed.
     *
     * @param app       the app
     * @param newConfig the new config
     */
    public static void onConfigurationChanged(Application app, Configuration newConfig) {
        // The new configuration passes through unchanged to the application loader.
        if(PM.getInstence().getApplicationLoader() != null){
            PM.getInstence().getApplicationLoader().onConfigurationChanged(app, newConfig);
        }
    }

    /**
     * Gets resources.
     *
     * @param app the app
     * @return the resources
     */
    public static Resources getResources(Application app) {
        // This returns the Application's own resources and never goes through PM.
        return app.getResources();
    }

    /**
     * Gets content resolver.
     *
     * @param app the app
     * @return the content resolver
     */
    public static ContentResolver getContentResolver(Application app) {
        // This also goes straight to the Application and never goes through PM.
        return app.getContentResolver();
    }

}
