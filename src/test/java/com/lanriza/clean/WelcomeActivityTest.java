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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstLaunchWaitsForTryAndLaterLaunchesGoOnByThemselves() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        runFor(3000);
        ShadowActivity shadow = shadowOf(first);
        assertTrue(first.findViewById(R.id.btnTry).isShown());
        assertNull(shadow.getNextStartedActivity());
        TestSupport.click(first.findViewById(R.id.btnTry));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.btnTry).getVisibility());
        runFor(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void policyLinksOpenTheWebPageUnderTheirTitle() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.click(welcome.findViewById(R.id.privacyPolicyView));
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(welcome.getString(R.string.key_388), page.getTitle().toString());
        assertEquals("http://policy.example/privacy-policy.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(welcome.isFinishing());
    }
}
