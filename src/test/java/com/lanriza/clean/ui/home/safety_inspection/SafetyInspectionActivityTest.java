/*
 * Robolectric tests for the safety inspection screen. Before each test the build tags are set to
 * "release-keys", so only a test that sets "test-keys" runs as rooted. scan() writes the ADB
 * setting, starts the screen and steps the main looper until the scan transition ends. The tests
 * cover which threats are listed and in what order, and that an ignored USB debugging row stays
 * ignored on later scans. They also check that a rescan reaches the list only through the main
 * thread, that a rooted device keeps one root row, and that no threats lead to the healthy page.
 */
package com.lanriza.clean.ui.home.safety_inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.ui.home.safety_inspection.bean.ThreatsType;
import com.lanriza.clean.ui.transitions.PhoneHealthyTransitions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SafetyInspectionActivityTest {

    @Before
    public void notRooted() {
        ShadowBuild.setTags("release-keys");
    }

    /** Starts the screen and runs the main looper through the scan animation. */
    private static SafetyInspectionActivity scan(boolean adb) {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.ADB_ENABLED, adb ? 1 : 0);
        SafetyInspectionActivity activity = Robolectric.buildActivity(SafetyInspectionActivity.class).setup().get();
        // The loop runs at most 30 one-second steps and stops early once the transition is gone.
        // The assertion after it fails the test if the transition is still running after 30
        // seconds.
        for (int i = 0; i < 30 && activity.getTransitions() != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(null, activity.getTransitions());
        return activity;
    }

    @Test
    public void adbOnListsUsbDebuggingAndItsIgnoreKeepsItAwayOnTheNextScan() {
        SafetyInspectionActivity activity = scan(true);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // mTvSize shows the threat count as text, so one listed threat reads "1".
        assertEquals(ThreatsType.USBDebug, activity.mAdapter.getDatas().get(0).getType());
        assertEquals("1", activity.mTvSize.getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_ignore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With its only threat ignored, the screen moves on to the healthy page.
        assertTrue(activity.getAdmissionTransitions() instanceof PhoneHealthyTransitions);

        // A new screen instance with ADB still on also goes to the healthy page, so the ignore
        // outlasts the activity that recorded it.
        assertTrue(scan(true).getAdmissionTransitions() instanceof PhoneHealthyTransitions);
    }

    @Test
    public void aFullBatteryOnTheChargerIsListedAsOverChargingAfterUsbDebugging() {
        // EXTRA_PLUGGED 1 is BatteryManager.BATTERY_PLUGGED_AC. With level 100 and status
        // charging, the battery is full while on the charger.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 1)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        SafetyInspectionActivity activity = scan(true);
        assertEquals(2, activity.mAdapter.getItemCount());
        assertEquals(ThreatsType.USBDebug, activity.mAdapter.getDatas().get(0).getType());
        assertEquals(ThreatsType.OverCharing, activity.mAdapter.getDatas().get(1).getType());

        View ignore = activity.mRecycleView.getChildAt(0).findViewById(R.id.tv_ignore);
        ignore.performClick();
        // The second click lands while the first removal is still in progress and must not remove
        // the OverCharing row as well, so the count stays at 1.
        ignore.performClick(); // again while the row is being removed
        assertEquals(1, activity.mAdapter.getItemCount());
        assertEquals(ThreatsType.OverCharing, activity.mAdapter.getDatas().get(0).getType());
    }

    @Test
    public void aRescanChangesTheListOnTheMainThreadOnly() throws InterruptedException {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        ActivityController<SafetyInspectionActivity> controller = Robolectric.buildActivity(SafetyInspectionActivity.class).setup();
        SafetyInspectionActivity activity = controller.get();
        TestSupport.waitFor(() -> activity.mAdapter != null, 5000);
        // ADB is turned off while the screen is stopped, so the restart below runs a rescan that
        // finds no threat.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        controller.restart();
        // The wait sleeps in 10 ms steps until the main looper has a queued task, for at most 200
        // steps, about two seconds. The list still holds one row at that point, which shows the io
        // result is applied only when the main looper runs it.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10); // until the io thread has handed its result to the main thread
        }
        assertEquals(1, activity.mAdapter.getItemCount());
        controller.start().resume();
        // Once that queued task runs, the empty rescan leads to the healthy page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getAdmissionTransitions() instanceof PhoneHealthyTransitions);
    }

    @Test
    public void aRootedDeviceKeepsOneRootRowWhenTheUserComesBack() {
        ShadowBuild.setTags("test-keys");
        ActivityController<SafetyInspectionActivity> controller = Robolectric.buildActivity(SafetyInspectionActivity.class).setup();
        TestSupport.waitFor(() -> controller.get().mAdapter != null, 5000);
        // A full stop and restart cycle makes the screen scan again. The check below expects the
        // root row once, not twice.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, controller.get().mAdapter.getItemCount());
        assertEquals(ThreatsType.DeviceRoot, controller.get().mAdapter.getDatas().get(0).getType());
    }

    @Test
    public void adbOffFindsNoThreatAndShowsTheHealthyPage() {
        SafetyInspectionActivity activity = scan(false);
        assertTrue(activity.getAdmissionTransitions() instanceof PhoneHealthyTransitions);
        // With no threats the adapter is never created and stays null.
        assertEquals(null, activity.mAdapter);
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the
        // cleaned text is actually showing.
        assertTrue(activity.findViewById(R.id.tv_cleaned).getGlobalVisibleRect(new Rect()));
    }
}
