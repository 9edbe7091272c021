/*
 * Example game Activity that forwards every lifecycle hook it overrides to LyActivityLoader,
 * passing itself and the hook's arguments. Each override calls super first, so the SDK sees the
 * hook after the framework has done its part. LifecycleTest drives this class and expects the
 * forwarded events to arrive as ActivityLoader log lines in the same order.
 */
package com.garvirex.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.garvirex.LyActivityLoader;
import com.garvirex.LySdk;

/**
 * The README's example: a game's Activity that calls the SDK at each hook.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader hears of creation before LySdk.init runs, so its onCreate line comes before
        // anything that init triggers.
        LyActivityLoader.onCreate(this);
        LySdk.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LyActivityLoader.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LyActivityLoader.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LyActivityLoader.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LyActivityLoader.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LyActivityLoader.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LyActivityLoader.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LyActivityLoader.onNewIntent(this, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling in super has already taken place.
        LyActivityLoader.onBackPressed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LifecycleTest calls this hook directly, and the loader receives its arguments unchanged.
        LyActivityLoader.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LyActivityLoader.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LyActivityLoader.onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LyActivityLoader.onSaveInstanceState(this, outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LyActivityLoader.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are passed on as arrays, which the loader's log prints
        // element by element.
        LyActivityLoader.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
