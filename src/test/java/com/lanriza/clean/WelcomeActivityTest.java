/*
 * Robolectric tests of the welcome screen. A first launch waits for the try button, while a later
 * launch moves on to MainActivity by itself. The second test marks the launch as a later one
 * through the FIRST_OPEN preference and stops the screen partway through the fade. Clicks go
 * through TestSupport.click because the views are bound with ButterKnife's @OnClick.
 */
package com.lanriza.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanriza.clean.ui.WebViewActivity;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstLaunchWaitsForTryAndLaterLaunchesGoOnByThemselves() {
        // Each test starts with empty preferences, so this counts as a first launch.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        runFor(3000);
        ShadowActivity shadow = shadowOf(first);
        assertTrue(first.findViewById(R.id.btnTry).isShown());
        // 3000 ms have passed with nothing started, so the first launch really waits for the
        // button.
        assertNull(shadow.getNextStartedActivity());
        TestSupport.click(first.findViewById(R.id.btnTry));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Within the same test, the preferences written by the tap on try carry over, so this
        // launch counts as a later one.
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.btnTry).getVisibility());
        runFor(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void aLaterLaunchLeftDuringTheFadeOpensNothingUntilTheUserComesBack() {
        // Set directly, because this test begins with empty preferences.
        SharedPreferencesUtils.putBoolean("FIRST_OPEN", false);
        // Frames only as the clock is advanced, so the fade does not finish inside setup().
        ShadowChoreographer.setPaused(true);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        runFor(1000);
        // Back at the root of the task on Android 12+ stops the screen without finishing it.
        controller.pause().stop();
        // While the screen is stopped, more than the 3000 ms a later launch waits go by, yet
        // nothing may start.
        runFor(3000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // After the user comes back, MainActivity must start within 3000 ms.
        controller.start().resume();
        runFor(3000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyLinksOpenTheWebPageUnderTheirTitle() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.click(welcome.findViewById(R.id.privacyPolicyView));
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        // The captured intent is replayed into WebViewActivity to check the title and URL it
        // carries.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(welcome.getString(R.string.key_388), page.getTitle().toString());
        assertEquals("http://policy.example/privacy-policy.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The welcome screen stays open underneath the web page.
        assertFalse(welcome.isFinishing());
    }
}
