/*
 * Drives the static LySdk calls under Robolectric with GameApplication and checks their visible
 * effects through shadows: finishing activities, started intents, toasts, alert dialogs, the
 * vibrator, the clipboard and kept agreement state. Tests that need an activity start GameActivity
 * through startGame, and the others call LySdk with no activity. Some tests also reach the PM
 * singleton or build an SdkApi directly to see state the static calls don't return.
 */
package com.garvirex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.garvirex.LyApplicationLoader;
import com.garvirex.LySdk;
import com.garvirex.delegate.AppInfoApi;
import com.garvirex.delegate.PM;
import com.garvirex.delegate.SdkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class LySdkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so it is running when the call
     * under test gets it.
     */
    private GameActivity startGame() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void initWithoutSignatureCheckKeepsActivity() {
        assertFalse(startGame().isFinishing());
    }

    @Test
    public void initWithSignatureCheckRefusesAndFinishes() {
        // Passing true here before any activity starts turns the check on, so the next started
        // GameActivity is expected to be finishing.
        LyApplicationLoader.attachBaseContext(app, app.getBaseContext(), true);
        assertTrue(startGame().isFinishing());
    }

    @Test
    public void checkAppInstalled() {
        assertTrue(LySdk.checkAppInstalled(app.getPackageName()));
        assertFalse(LySdk.checkAppInstalled("com.example.missing"));
    }

    @Test
    public void showToast() {
        LySdk.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitGameDialogHandsAnswerOn() {
        GameActivity activity = startGame();
        List<Boolean> answers = new ArrayList<>();
        LySdk.openExitGame(activity, answers::add);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, so the answer is in the list and
        // isExitGame is current before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PM.getInstence().getSdkApi().isExitGame());
        LySdk.openExitGame(activity, answers::add);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PM.getInstence().getSdkApi().isExitGame());
        // Answers arrive in click order, and isExitGame follows the latest one: true after the
        // positive button, false after the negative.
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void antiAddictionInfoOfUnverifiedPlayer() {
        List<Boolean> info = new ArrayList<>();
        // The list is read right after the call, so this relies on the answer coming back
        // synchronously; RealNameService.getAntiAddictionInfo answers false, false at once.
        LySdk.doGetAntiAddictionInfo(startGame(), (isRealName, isAdult) -> {
            info.add(isRealName);
            info.add(isAdult);
        });
        assertEquals(List.of(false, false), info);
    }

    @Test
    public void systemBrowser() {
        assertTrue(LySdk.openSysWebBrowser("https://example.com/"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
        assertFalse(LySdk.openSysWebBrowser(" "));
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent. openSysWebBrowser is expected to answer false then instead of
        // throwing, as it does for a blank address.
        shadowOf(app).checkActivities(true);
        assertFalse(LySdk.openSysWebBrowser("https://example.com/"));
    }

    @Test
    public void vibrator() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(LySdk.hasVibrator());
        LySdk.vibrate(300, 128);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        LySdk.cancelVibrate();
        assertFalse(shadowOf(vibrator).isVibrating());
        LySdk.vibrate(300, 0);
        // VibrationEffect rejects amplitude 0 with IllegalArgumentException, since it wants 1 to
        // 255 or the default amplitude. The call is expected to log that wrapped in an
        // InvocationTargetException rather than throw it.
        assertTrue(Logs.lines("java.lang.reflect.InvocationTargetException").get(0).contains("IllegalArgumentException"));
    }

    @Test
    public void copyToClipboard() {
        assertTrue(LySdk.copyToClipboard("code 42"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void userAgreementAndPrivacyPolicyOpenTheirUrls() {
        LySdk.openUserAgreement();
        LySdk.openPrivacyPolicy();
        // Called through LySdk with this app's setup, neither call starts an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Answering every key with a URL built from the key shows which keys SdkApi reads:
        // user_agreement_url and privacy_policy_url.
        SdkApi sdk = new SdkApi(app, new AppInfoApi(app) {
            @Override
            public String getProperty(String key) {
                return "https://example.com/" + key;
            }
        });
        sdk.openUserAgreement();
        assertEquals("https://example.com/user_agreement_url", shadowOf(app).getNextStartedActivity().getDataString());
        sdk.openPrivacyPolicy();
        assertEquals("https://example.com/privacy_policy_url", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void agreementStateIsKept() {
        assertFalse(LySdk.isAgreeUserAgreement());
        LySdk.setUserAgreement(true);
        // The agreement set before a second PM init is expected to still read as true after it.
        PM.getInstence().init(app);
        assertTrue(LySdk.isAgreeUserAgreement());
    }
}
