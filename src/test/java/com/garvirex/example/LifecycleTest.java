/*
 * Robolectric tests checking that the lifecycle hooks of GameActivity and GameApplication reach
 * the SDK's loaders with their arguments and in order. They compare the SDK's log lines with lines
 * rebuilt by Logs.line. A third test pins that a proxy built around an object lacking the called
 * method does nothing.
 */
package com.garvirex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.garvirex.delegate.ActivityLoaderProxy;
import com.garvirex.delegate.AppInfoApiProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class LifecycleTest {

    @Test
    public void activityLifecycleReachesLoaderInOrder() {
        // get() before create() gives the instance early, so the same reference can be used when
        // the expected lines are built.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
        GameActivity a = controller.get();
        Intent intent = new Intent("next");
        Intent data = new Intent("data");
        String[] permissions = {"android.permission.VIBRATE"};
        int[] grants = {0};
        Bundle state = new Bundle();
        // visible() has no hook of its own and adds no line, while windowFocusChanged and
        // newIntent each add one.
        controller.create().start().resume().visible().windowFocusChanged(true).newIntent(intent);
        a.onActivityResult(7, Activity.RESULT_OK, data);
        a.onRequestPermissionsResult(9, permissions, grants);
        // A copy of the current configuration, whose toString appears in both the real line and
        // the expected line.
        Configuration config = new Configuration(a.getResources().getConfiguration());
        a.onConfigurationChanged(config);
        // Saving and restoring the same Bundle gives two lines carrying the same Bundle text.
        controller.saveInstanceState(state).restoreInstanceState(state);
        a.onBackPressed();
        // restart() runs onRestart followed by onStart, which is why the expected list has a
        // second onStart before the last onStop.
        controller.pause().stop().restart().stop().destroy();

        String p = "ActivityLoader.";
        // Logs.lines keeps only lines with this prefix, so the ApplicationLoader lines from
        // startup do not interfere; the comparison depends on order.
        assertEquals(Arrays.asList(Logs.line(p + "onCreate", a), Logs.line(p + "onStart", a), Logs.line(p + "onResume", a),
                Logs.line(p + "onWindowFocusChanged", a, true), Logs.line(p + "onNewIntent", a, intent),
                Logs.line(p + "onActivityResult", a, 7, Activity.RESULT_OK, data),
                Logs.line(p + "onRequestPermissionsResult", a, 9, permissions, grants),
                Logs.line(p + "onConfigurationChanged", a, config), Logs.line(p + "onSaveInstanceState", a, state),
                Logs.line(p + "onRestoreInstanceState", a, state), Logs.line(p + "onBackPressed", a),
                Logs.line(p + "onPause", a), Logs.line(p + "onStop", a), Logs.line(p + "onRestart", a),
                Logs.line(p + "onStart", a), Logs.line(p + "onStop", a), Logs.line(p + "onDestroy", a)), Logs.lines(p));
    }

    @Test
    public void applicationLifecycleReachesLoader() {
        // Robolectric already ran attachBaseContext and onCreate while building the app, so those
        // two lines come first without being called here.
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        Configuration config = new Configuration();
        app.onLowMemory();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        app.onConfigurationChanged(config);

        String p = "ApplicationLoader.";
        assertEquals(Arrays.asList(Logs.line(p + "attachBaseContext", app, app.getBaseContext()), Logs.line(p + "onCreate", app),
                Logs.line(p + "onLowMemory", app), Logs.line(p + "onTrimMemory", app, ComponentCallbacks2.TRIM_MEMORY_BACKGROUND),
                Logs.line(p + "onConfigurationChanged", app, config)), Logs.lines(p));
    }

    @Test
    public void proxyCallWhoseMethodTargetLacksDoesNothing() {
        // Neither call throws: the missing method is skipped and the getter yields null.
        new ActivityLoaderProxy(new Object()).onCreate(null);
        assertNull(new AppInfoApiProxy(new Object()).getProperty("debug"));
    }
}
