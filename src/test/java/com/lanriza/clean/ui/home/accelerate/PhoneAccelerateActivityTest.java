/*
 * Tests the phone speed-up screen on apps planted by TestSupport.usedApp with last-use times. The
 * scan lists apps used today, newest first. A chosen subset is sped up and hidden for the rest of
 * the day, and a scan that finds nothing used today ends on the nothing-to-do page. Scan results
 * travel over LiveDataBus under phone_accelerate_scan_list, so tests record the last value and
 * wait for a new one. Two more tests end the speed-up page, or the whole screen, while the rocket
 * shakes.
 */
package com.lanriza.clean.ui.home.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.home.data_monitoring.NetworkStatesHelper;
import com.lanriza.kit.livedatas.LiveDataBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneAccelerateActivityTest {

    @Before
    public void setUp() {
        // The same device figures give the 75 the screen shows as its percentage.
        TestSupport.setDeviceFigures();
    }

    /**
     * Reads the name in the row bound at an adapter position; the row must be laid out, so
     * off-screen positions need a scroll first.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nameView)).getText().toString();
    }

    @Test
    public void speedsUpTheChosenAppsAndHidesThemForTheRestOfTheDay() {
        long now = System.currentTimeMillis();
        // Last uses 1, 2 and 3 seconds ago give the order Alpha, Beta, Gamma.
        TestSupport.usedApp("com.example.alpha", "Alpha", now - 1_000);
        TestSupport.usedApp("com.example.beta", "Beta", now - 2_000);
        TestSupport.usedApp("com.example.gamma", "Gamma", now - 3_000);

        ActivityController<PhoneAccelerateActivity> controller = Robolectric.buildActivity(PhoneAccelerateActivity.class).setup();
        PhoneAccelerateActivity activity = controller.get();
        TestSupport.waitFor(() -> activity.mAdapter != null && activity.mAdapter.getItemCount() == 3, 5_000);
        // Four seconds of idling let the scanning transition finish, after which none is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(activity.getTransitions());
        assertEquals("75", activity.mTvPersent.getText().toString());
        assertEquals("Alpha", name(activity.recyclerView, 0));
        activity.recyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gamma", name(activity.recyclerView, 2));
        // All three start checked, so unchecking Gamma leaves 2 in the speed-up button's label.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_check).performClick();
        assertEquals(activity.getString(R.string.key_337, "2"), activity.mBtnSpeedUp.getText().toString());
        activity.mBtnSpeedUp.performClick();
        // Speeding up swaps in the admission page; five seconds later its tip starts with key_342
        // for 2 apps, the finish image has moved up, and the tip is visible.
        SpeedUpingTransitions speeding = (SpeedUpingTransitions) activity.getAdmissionTransitions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(speeding.mTvTip.getText().toString().startsWith(activity.getString(R.string.key_342, "2", "")));
        assertTrue(speeding.mIvAccelerationFinish.getTranslationY() < 0);
        assertTrue(speeding.mTvTip.getGlobalVisibleRect(new Rect()));
        controller.pause().stop().destroy();

        // A new visit the same day scans again and lists only the app left.
        Object lastScan = LiveDataBus.get().with("phone_accelerate_scan_list").getValue();
        PhoneAccelerateActivity again = Robolectric.buildActivity(PhoneAccelerateActivity.class).setup().get();
        TestSupport.waitFor(() -> LiveDataBus.get().with("phone_accelerate_scan_list").getValue() != lastScan, 5_000);
        // The new scan carries one app, Gamma, because Alpha and Beta were sped up today.
        assertEquals(1, ((java.util.List<?>) ((MGEvent) LiveDataBus.get().with("phone_accelerate_scan_list").getValue()).getData()).size());
        assertEquals(1, again.mAdapter.getItemCount());
        assertEquals("Gamma", again.mAdapter.getDatas().get(0).getAppName());
    }

    @Test
    public void withNothingUsedTodayTheScanEndsOnTheNothingToDoPage() {
        // A last use one minute before the start of today counts as not used today.
        TestSupport.usedApp("com.example.old", "Old", NetworkStatesHelper.getTimesmorning() - 60_000);
        Object lastScan = LiveDataBus.get().with("phone_accelerate_scan_list").getValue();
        PhoneAccelerateActivity activity = Robolectric.buildActivity(PhoneAccelerateActivity.class).setup().get();
        TestSupport.waitFor(() -> LiveDataBus.get().with("phone_accelerate_scan_list").getValue() != lastScan, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With nothing to list, the screen goes straight to the admission page showing key_164.
        assertNull(activity.getTransitions());
        SpeedUpingTransitions page = (SpeedUpingTransitions) activity.getAdmissionTransitions();
        assertEquals(activity.getString(R.string.key_164), page.mTvTip.getText().toString());
        assertTrue(page.mTvTip.getTranslationY() < 0);
    }

    /** Opens the screen on one used app, taps speed-up and returns with the rocket shaking. */
    private static ActivityController<PhoneAccelerateActivity> shaking() {
        TestSupport.usedApp("com.example.alpha", "Alpha", System.currentTimeMillis() - 1_000);
        Object lastScan = LiveDataBus.get().with("phone_accelerate_scan_list").getValue();
        ActivityController<PhoneAccelerateActivity> controller = Robolectric.buildActivity(PhoneAccelerateActivity.class).setup();
        TestSupport.waitFor(() -> LiveDataBus.get().with("phone_accelerate_scan_list").getValue() != lastScan, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.get().mBtnSpeedUp.performClick();
        // Runs the page's start without idling, which here plays animations to their end.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        return controller;
    }

    @Test
    public void endingThePageMidShakeShowsNoAd() {
        // Stopping the page while the rocket shakes must cancel what follows, so no dialog appears
        // even after five more seconds.
        shaking().get().stopAdmission();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheScreenMidShakeDoesNotCrash() {
        // Destroying the screen while the animation runs, then idling, must not throw.
        shaking().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
