/*
 * Example Application that forwards its five lifecycle hooks to LyApplicationLoader after calling
 * super; the tests name it in @Config, so Robolectric runs it before each test.
 */
package com.garvirex.example;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garvirex.LyApplicationLoader;

/**
 * The README's example: a game's Application that calls the SDK at each hook.
 */
public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // After super, getBaseContext() equals base, which LifecycleTest relies on when it
        // rebuilds this line.
        LyApplicationLoader.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LyApplicationLoader.onCreate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LyApplicationLoader.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LyApplicationLoader.onTrimMemory(this, level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LyApplicationLoader.onConfigurationChanged(this, newConfig);
    }
}
