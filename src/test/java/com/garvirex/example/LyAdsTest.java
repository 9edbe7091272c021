/*
 * Robolectric tests for the LyAds facade that pin what the ad calls do in the test runtime. Native
 * ads are counted and used up, and auto-load refills them. openAd reports through its callback.
 * Express ads are added to and removed from a container view. Content-ad parameters are reused per
 * position.
 */
package com.garvirex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvirex.LyAds;
import com.garvirex.delegate.PM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class LyAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds each callback result as "isShown message", in call order.
     */
    private final List<String> results = new ArrayList<>();

    private void record(boolean isShown, String message) {
        results.add(isShown + " " + message);
    }

    @Test
    public void nativeAdsPreloadCountFetch() {
        assertFalse(LyAds.isAdReady("feed"));
        LyAds.preloadNativeAd(app, "feed", 2);
        assertTrue(LyAds.isAdReady("feed"));
        assertEquals(2, LyAds.getNativeAdCount("feed"));
        // Two fetches return distinct objects and each uses one up, taking the count from 2 to 0;
        // a third fetch on the empty position returns null.
        assertNotSame(LyAds.fetchUseNativeAd("feed"), LyAds.fetchUseNativeAd("feed"));
        assertEquals(0, LyAds.getNativeAdCount("feed"));
        assertFalse(LyAds.isAdReady("feed"));
        assertNull(LyAds.fetchUseNativeAd("feed"));
    }

    @Test
    public void autoLoadKeepsNativeAdsWaiting() {
        LyAds.setAutoLoadNativeAd(app, "feed", 3);
        // Right after auto-load is enabled the first fetch still returns null, yet the count reads
        // 3, and after a successful fetch it stays at 3.
        assertNull(LyAds.fetchUseNativeAd("feed"));
        assertEquals(3, LyAds.getNativeAdCount("feed"));
        assertNotNull(LyAds.fetchUseNativeAd("feed"));
        assertEquals(3, LyAds.getNativeAdCount("feed"));
    }

    @Test
    public void openAdReportsToCallback() {
        LyAds.openAd(app, "reward", this::record);
        LyAds.openAd(app, "", this::record);
        // A named position reports true with its name as the message; an empty name reports false
        // with the empty-name message.
        assertEquals(List.of("true reward", "false 广告位置名称为空"), results);
    }

    @Test
    public void expressAdsShowAndClose() {
        FrameLayout container = new FrameLayout(app);
        LyAds.loadExpressAd("banner", 320, 50);
        assertTrue(LyAds.isAdReady("banner"));
        // The fetch uses up the loaded express ad, so a second fetch returns null.
        assertNotNull(PM.getInstence().getAdsApi().fetchUseExpressAd("banner"));
        assertNull(PM.getInstence().getAdsApi().fetchUseExpressAd("banner"));
        LyAds.openExpressAd(app, "banner", 320, 50, container, this::record);
        LyAds.openExpressAd(app, "bottom", 300, 60, container, this::record);
        assertEquals(List.of("true banner", "true bottom"), results);
        // Each opened express ad is a TextView reading "AD", sized by the width and height passed
        // in.
        TextView ad = (TextView) container.getChildAt(0);
        assertEquals("AD", ad.getText().toString());
        assertEquals(320, ad.getLayoutParams().width);
        assertEquals(50, ad.getLayoutParams().height);
        LyAds.closeAd("banner");
        // closeAd removes only the banner view. Closing a position that was never shown changes
        // nothing, and closeAllBannerAd removes the remaining view.
        assertEquals(1, container.getChildCount());
        LyAds.closeAd("nothing-shown");
        LyAds.closeAllBannerAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void contentAdParamOfPosition() {
        assertNotNull(LyAds.getContentAdParam("content"));
        // The same position returns the same instance each time, and a different position returns
        // another one.
        assertSame(LyAds.getContentAdParam("content"), LyAds.getContentAdParam("content"));
        assertNotSame(LyAds.getContentAdParam("content"), LyAds.getContentAdParam("other"));
    }
}
