/*
 * Checks what a user who is not VIP sees: a native ad template on the main screen's third tab, and
 * an interstitial dialog once the CPU cooling screen reaches its result. Each step is followed by
 * one second of simulated time on the main looper. Each test then reads the text Ad from the first
 * child of the ad's view.
 */
package com.lanriza.clean.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.cpu_cooling.CpuCoolingActivity;
import com.lanriza.clean.widgets.ITabLayout;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Ads as a user who is not VIP sees them (the VIP side is in VipFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void moreTabShowsNativeAdPlaceholder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ITabLayout tabs = activity.findViewById(R.id.tabLayout);
        idle();
        // findViewHolderForAdapterPosition finds the tab by adapter position rather than by child
        // index. The idle before it lets the tab row lay out first.
        tabs.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // Checked after the tab opens, so the visible template is tied to the non-VIP state.
        assertFalse(Config.get().isVip());
        TemplateView ad = tabs.getCurrentFragment().getView().findViewById(R.id.templateView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
    }

    @Test
    public void interstitialShowsAfterCoolingResult() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Cooled within the hour: the screen goes straight to its result.
        SharedPreferencesUtils.putLong("spu_cooling_time", System.currentTimeMillis());
        Robolectric.buildActivity(CpuCoolingActivity.class).setup().get();
        idle();
        // getLatestDialog returns the last dialog shown in the test, which here is the
        // interstitial.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first view inside the dialog's content frame holds the ad layout, whose first child
        // must read Ad.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Ad", ((TextView) content.getChildAt(0)).getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
