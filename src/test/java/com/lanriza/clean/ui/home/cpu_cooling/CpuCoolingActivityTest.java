/*
 * Robolectric tests of the CPU cooling screen. They cover two starts: a scan of recently used apps
 * when no cooling time is stored, and a direct cooling view when one was stored within the hour.
 * They also cover the ambient temperature listener across the screen's lifecycle and a scan that
 * must still end at a low frame rate. open() creates the activity and records which transition was
 * bound before start. It then waits until the "home_recently_running_app_list" bus channel holds a
 * value other than the one it had before. The shared preference "spu_cooling_time" decides the
 * start: the button writes it, and the second test seeds it.
 */
package com.lanriza.clean.ui.home.cpu_cooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.ui.transitions.CpuCoolingTransitions;
import com.lanriza.clean.ui.transitions.ScanCpuTransitions;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.livedatas.LiveDataBus;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolingActivityTest {

    /** The transition the screen bound, kept before the start: Robolectric runs animations on as it idles. */
    private BaseTransitions bound;

    /** Opens the screen and runs it until this visit's app scan has arrived. */
    private CpuCoolingActivity open() {
        // The bus may still hold a value from an earlier visit, so the current one is kept to tell
        // this visit's scan apart.
        Object lastScan = LiveDataBus.get().with("home_recently_running_app_list").getValue();
        ActivityController<CpuCoolingActivity> controller = Robolectric.buildActivity(CpuCoolingActivity.class).create();
        // Read right after create, before start lets the transition play and replace itself.
        bound = controller.get().getTransitions();
        // No saved state is passed to postCreate, as for a fresh launch.
        controller.start().postCreate(null).resume().visible();
        // The check is by reference, so any newly posted list counts, even one equal to the old
        // one; the wait gives up after 5 seconds.
        TestSupport.waitFor(() -> LiveDataBus.get().with("home_recently_running_app_list").getValue() != lastScan, 5_000);
        return controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsRunningAppsAndStoresTheCoolingTime() {
        // Taken before seeding, so the stored cooling time can be bounded from below by it.
        long now = System.currentTimeMillis();
        // Two apps, used one and two minutes ago, are what the scan is expected to find.
        TestSupport.usedApp("com.example.alpha", "Alpha", now - 60_000);
        TestSupport.usedApp("com.example.beta", "Beta", now - 120_000);

        CpuCoolingActivity activity = open();
        // With no stored cooling time the screen starts on the scan transition.
        assertTrue(bound instanceof ScanCpuTransitions);
        // Seven seconds of main-looper time let the scan play out, after which the screen holds no
        // transition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(activity.getTransitions());
        // key_347 is formatted with the app count passed as the string "2".
        assertEquals(activity.getString(R.string.key_347, "2"), activity.totalView.getText().toString());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        Set<String> names = new HashSet<>();
        // Row order is not checked, so the names are gathered into a set.
        for (int i = 0; i < 2; i++) {
            names.add(text(activity.recyclerView.getChildAt(i), R.id.nameView));
        }
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta")), names);

        // The click stores the cooling time as the current wall-clock time.
        activity.btnOperator.performClick();
        long stored = SharedPreferencesUtils.getLong("spu_cooling_time");
        // The stored time must fall between the start of the test and now.
        assertTrue(stored >= now && stored <= System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The page counted down from the temperature shown, once a second, until cooled.
        View cooling = activity.getAdmissionTransitions().getView();
        // The cooling page's number must have dropped below the temperature shown before; parseInt
        // fails the test if either text is not a whole number.
        assertTrue(Integer.parseInt(text(cooling, R.id.tv_size)) < Integer.parseInt(activity.tempView.getText().toString()));
        assertEquals(activity.getString(R.string.key_55), text(cooling, R.id.tv_state));
        assertEquals(View.GONE, cooling.findViewById(R.id.cpu_cooling_view).getVisibility());
    }

    @Test
    public void withinAnHourOfCoolingSkipsTheScan() {
        // Thirty minutes ago is inside the one-hour window, so the scan is skipped.
        SharedPreferencesUtils.putLong("spu_cooling_time", System.currentTimeMillis() - 30 * 60_000);
        TestSupport.usedApp("com.example.alpha", "Alpha", System.currentTimeMillis() - 60_000);

        CpuCoolingActivity activity = open();
        // The cooling transition is bound at create instead of the scan.
        assertTrue(bound instanceof CpuCoolingTransitions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Unlike the scan path, which ends with no transition, this one is still bound after two
        // seconds.
        assertEquals(bound, activity.getTransitions());
        assertEquals(activity.getString(R.string.key_55), text(bound.getView(), R.id.tv_state));
        // The single used app still fills the list even though the scan was skipped.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void leavingStopsTheAmbientTemperatureSensor() {
        // The activity is built but not created, so the sensor can be added before the screen
        // looks for it.
        ActivityController<CpuCoolingActivity> controller = Robolectric.buildActivity(CpuCoolingActivity.class);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager lists this sensor only because it is added here.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE));
        controller.setup();
        // After setup the screen has registered exactly one listener.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // The activity is taken through pause, stop and destroy, after which no listener may
        // remain.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theScanEndsOnAPhoneThatDrawsFewFrames() {
        // A 66 ms frame delay gives about 15 frames a second; the finally block sets it back to 15
        // ms for the tests that follow.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(66));
        try {
            CpuCoolingActivity activity = open();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            // Even at the slower frame rate the scan finishes inside seven seconds and clears the
            // transition.
            assertNull(activity.getTransitions());
        } finally {
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(15));
        }
    }
}
