/*
 * Checks what LyAppInfo reports from app settings, device state, the package and the id services,
 * under Robolectric with GameApplication. The tests call LyAppInfo statically. The device test
 * changes Settings and the TelephonyManager shadow between reads, and the ids test goes through
 * the PM singleton to see that the user id survives a second init.
 */
package com.garvirex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.garvirex.LyAppInfo;
import com.garvirex.delegate.AppInfoApiProxy;
import com.garvirex.delegate.PM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class LyAppInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settings() {
        assertEquals("false", LyAppInfo.getProperty("debug"));
        assertFalse(LyAppInfo.isDebug());
        assertEquals("", LyAppInfo.getAppId());
        assertEquals("", LyAppInfo.getAppProjectId());
        assertEquals("", LyAppInfo.getAppChannelId());
        assertNull(LyAppInfo.getProperty("missing"));
        // The int and boolean readers are expected to fall back to the default both for a missing
        // key and for a value they cannot parse. "false" is no int, so debug gives 6, and app_id
        // is empty, so it gives true.
        assertEquals(5, LyAppInfo.getPropertyInt("missing", 5));
        assertEquals(6, LyAppInfo.getPropertyInt("debug", 6));
        assertTrue(LyAppInfo.getPropertyBoolean("missing", true));
        assertTrue(LyAppInfo.getPropertyBoolean("app_id", true));
        assertFalse(LyAppInfo.getPropertyBoolean("debug", true));
    }

    @Test
    public void deviceValues() {
        assertFalse(LyAppInfo.isDevelopmentDevice());
        // The device only counts as a development one after DEVELOPMENT_SETTINGS_ENABLED is set to
        // 1 in Settings.Global.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertTrue(LyAppInfo.isDevelopmentDevice());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", LyAppInfo.getDeviceId());
        assertNotNull(LyAppInfo.getWifiMac());
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setImei("861234567890123");
        telephony.setSubscriberId("460001234567890");
        assertEquals("861234567890123", LyAppInfo.getImei());
        assertEquals("460001234567890", LyAppInfo.getImsi());
        // Without the read-phone-state permission the shadow throws SecurityException on these
        // reads, and LyAppInfo is expected to turn that into an empty string.
        telephony.setReadPhoneStatePermission(false);
        assertEquals("", LyAppInfo.getImei());
        assertEquals("", LyAppInfo.getImsi());
        assertEquals(Build.MODEL, LyAppInfo.getModel());
        assertEquals(35, LyAppInfo.getOSVersion());
    }

    @Test
    public void packageValues() {
        assertEquals("com.garvirex", LyAppInfo.getPackageName());
        assertEquals("lysdk", LyAppInfo.getAppName());
        assertEquals(34, LyAppInfo.getTargetSdkVersion());
        assertEquals("1.0", LyAppInfo.getVersionName());
        assertEquals("1", LyAppInfo.getVersionCode());
    }

    @Test
    public void ids() {
        // All three are expected empty; DeviceIdService.getId returns "" whatever name it is
        // given.
        assertEquals("", LyAppInfo.getOAID());
        assertEquals("", LyAppInfo.getVAID());
        assertEquals("", LyAppInfo.getAAID());
        AppInfoApiProxy appInfo = PM.getInstence().getAppInfo();
        String userId = appInfo.getUserId();
        assertFalse(userId.isEmpty());
        assertEquals(userId, appInfo.getUserId());
        // Running init again must not make a new user id: the id read before it is expected again
        // after it.
        PM.getInstence().init(app);
        assertEquals(userId, PM.getInstence().getAppInfo().getUserId());
    }
}
