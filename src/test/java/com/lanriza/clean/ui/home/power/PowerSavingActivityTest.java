/*
 * Robolectric tests for the power saving screen. Tests set the battery capacity, record recently
 * used apps through TestSupport and open the screen with open(), which waits until the
 * "home_recently_running_app_list" LiveDataBus value changes. They choose apps and run the
 * optimisation, then check the result text. Apps just optimised are kept out of the list for an
 * hour, using times stored in the "power_saving_list" preference. With nothing to list, the screen
 * shows a tip and no start button. Leaving partway through the optimisation shows no tip and no
 * dialog.
 */
package com.lanriza.clean.ui.home.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.home.accelerate.SpSpeedInfo;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.livedatas.LiveDataBus;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerSavingActivityTest {

    /** Opens the screen and runs it until this visit's app scan has arrived. */
    private static ActivityController<PowerSavingActivity> open() {
        // The bus keeps its last value from earlier opens. The wait compares by identity with the
        // value taken before setup, so it ends only once this visit's scan has posted a new
        // object, or throws after 5000 ms.
        Object lastScan = LiveDataBus.get().with("home_recently_running_app_list").getValue();
        ActivityController<PowerSavingActivity> controller = Robolectric.buildActivity(PowerSavingActivity.class).setup();
        TestSupport.waitFor(() -> LiveDataBus.get().with("home_recently_running_app_list").getValue() != lastScan, 5_000);
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static List<LocalAppBean> listed(PowerSavingActivity activity) {
        // The unchecked cast holds only while the list's adapter is a RecyclerViewAdapter of
        // LocalAppBean.
        return ((RecyclerViewAdapter<?, LocalAppBean>) activity.recyclerView.getAdapter()).getDatas();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void optimisesTheChosenAppsAndLeavesThemOutForAnHour() {
        shadowOf((BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        long now = System.currentTimeMillis();
        TestSupport.usedApp("com.example.alpha", "Alpha", now - 60_000);
        TestSupport.usedApp("com.example.beta", "Beta", now - 120_000);
        TestSupport.usedApp("com.example.gamma", "Gamma", now - 180_000);

        ActivityController<PowerSavingActivity> controller = open();
        PowerSavingActivity activity = controller.get();
        // Seven seconds of main-looper time runs the entry transition to its end, after which
        // getTransitions() returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(activity.getTransitions());
        assertEquals("64", activity.powerView.getText().toString());
        assertEquals(3, listed(activity).size());

        // Clicking Gamma leaves it out of the run. The result then reads "2/2" and Gamma is the
        // only app listed on the next visit, so rows start out chosen and a click unchooses one.
        for (int i = 0; i < 3; i++) {
            if ("Gamma".equals(text(activity.recyclerView.getChildAt(i), R.id.nameView))) {
                activity.recyclerView.getChildAt(i).performClick();
            }
        }
        activity.btnOperator.performClick();
        // Four seconds lets the optimisation finish; the result asserts below read the screen
        // after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("2/2", text(activity.rootView, R.id.textView39));
        assertEquals(String.format(activity.getString(R.string.key_383), "2"), text(activity.rootView, R.id.tipView));
        assertEquals(View.GONE, activity.rootView.findViewById(R.id.optimizationRoot).getVisibility());
        controller.pause().stop().destroy();

        // Alpha and Beta were just optimised, so the new scan lists only Gamma, which was not.
        PowerSavingActivity again = open().get();
        assertEquals(1, listed(again).size());
        assertEquals("Gamma", listed(again).get(0).getAppName());
    }

    @Test
    public void appsSavedOverAnHourAgoComeBackAndNothingLeftShowsTheTip() {
        long now = System.currentTimeMillis();
        TestSupport.usedApp("com.example.alpha", "Alpha", now - 60_000);
        List<SpSpeedInfo> saved = new ArrayList<>();
        // 61 minutes is past the one-hour hold, so Alpha comes back. At 59 minutes below it is
        // still held and the list is empty.
        saved.add(new SpSpeedInfo("Alpha", "com.example.alpha", now - 61 * 60_000));
        SharedPreferencesUtils.putList("power_saving_list", saved);
        assertEquals(1, listed(open().get()).size());

        saved.set(0, new SpSpeedInfo("Alpha", "com.example.alpha", now - 59 * 60_000));
        SharedPreferencesUtils.putList("power_saving_list", saved);
        PowerSavingActivity activity = open().get();
        assertTrue(listed(activity).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(activity.getTransitions());
        assertEquals(activity.getString(R.string.key_382), text(activity.rootView, R.id.tipView));
        assertEquals(View.GONE, activity.btnOperator.getVisibility());
        // A list that arrives after the tip shows offers no second start.
        LiveDataBus.get().with("home_recently_running_app_list").setValue(new MGEvent(0, listed(activity)));
        assertEquals(View.GONE, activity.btnOperator.getVisibility());
    }

    @Test
    public void leavingDuringTheOptimizationSlidesNoTipAndShowsNoAd() {
        // The screen the user goes back to.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.usedApp("com.example.alpha", "Alpha", System.currentTimeMillis() - 60_000);
        ActivityController<PowerSavingActivity> controller = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        controller.get().btnOperator.performClick();
        View tip = controller.get().rootView.findViewById(R.id.tipView);
        controller.pause().stop().destroy();
        // Five seconds passes the optimisation's timed steps after destroy. Any tip or ad they had
        // gone on to show would appear here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, tip.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
