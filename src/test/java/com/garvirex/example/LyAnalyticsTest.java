/*
 * Checks that each LyAnalytics call the test makes reaches the analytics recorder with its
 * arguments, in call order. Running under Robolectric with GameApplication, it makes one call of
 * each overload. It then compares the logged lines with the format AnalyticsApi writes:
 * "AnalyticsApi." and the method name, then the arguments as Arrays.toString renders them, with
 * the Context left out.
 */
package com.garvirex.example;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garvirex.LyAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class LyAnalyticsTest {

    @Test
    public void eachEventIsRecordedWithItsValues() {
        Application c = RuntimeEnvironment.getApplication();
        // A single entry keeps HashMap's printed order fixed, so both map events can expect
        // exactly {map=forest}.
        HashMap<String, String> values = new HashMap<>();
        values.put("map", "forest");
        LyAnalytics.profileSignIn(c, "p1");
        LyAnalytics.profileSignIn(c, "qq", "p2");
        LyAnalytics.profileSignOff(c);
        LyAnalytics.setPlayerLevel(c, 12);
        LyAnalytics.pay(c, 6, 60.0, "alipay");
        LyAnalytics.pay(c, 12, "sword", 2, 6.5, "wechat");
        LyAnalytics.buy(c, "potion", 3, 1.5);
        LyAnalytics.use(c, "potion", 1, 1.5);
        LyAnalytics.bonus(c, 100.0, 1);
        LyAnalytics.bonus(c, "gem", 5, 2.0, 2);
        LyAnalytics.startLevel(c, "1-1");
        LyAnalytics.finishLevel(c, "1-1", "900");
        LyAnalytics.failLevel(c, "1-2", "30");
        LyAnalytics.event(c, "open");
        LyAnalytics.event(c, "click", "shop");
        LyAnalytics.event(c, "enter", values);
        LyAnalytics.event(c, "stay", values, 42);

        // An exact list means no other AnalyticsApi line may be logged during the test. Doubles
        // print through Double.toString, so pay(c, 6, 60.0, "alipay") must show as [6, 60.0,
        // alipay] and bonus(c, 100.0, 1) as [100.0, 1].
        assertEquals(Arrays.asList("AnalyticsApi.profileSignIn [p1]", "AnalyticsApi.profileSignIn [qq, p2]",
                "AnalyticsApi.profileSignOff []", "AnalyticsApi.setPlayerLevel [12]", "AnalyticsApi.pay [6, 60.0, alipay]",
                "AnalyticsApi.pay [12, sword, 2, 6.5, wechat]", "AnalyticsApi.buy [potion, 3, 1.5]",
                "AnalyticsApi.use [potion, 1, 1.5]", "AnalyticsApi.bonus [100.0, 1]", "AnalyticsApi.bonus [gem, 5, 2.0, 2]",
                "AnalyticsApi.startLevel [1-1]", "AnalyticsApi.finishLevel [1-1, 900]", "AnalyticsApi.failLevel [1-2, 30]",
                "AnalyticsApi.event [open]", "AnalyticsApi.event [click, shop]", "AnalyticsApi.event [enter, {map=forest}]",
                "AnalyticsApi.event [stay, {map=forest}, 42]"), Logs.lines("AnalyticsApi."));
    }
}
