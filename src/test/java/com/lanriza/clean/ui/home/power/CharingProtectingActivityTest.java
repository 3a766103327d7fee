/*
 * Robolectric test for the charging screen, fed through sticky ACTION_BATTERY_CHANGED broadcasts.
 * The first broadcast is sent before setup, so the screen receives it as soon as it registers for
 * the action. It then shows health, technology, a capacity in mAh and the level on the progress
 * view. Of the three stage views in frameLayout, exactly one is selected: the second at 85 percent
 * and the third at 99 percent.
 */
package com.lanriza.clean.ui.home.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CharingProtectingActivityTest {

    /**
     * With scale fixed at 100, level equals a percentage. Status is always charging and health
     * always good, so only level and plug type change between broadcasts.
     */
    private static Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    @Test
    public void showsTheLevelAndChargingStageFromTheBatteryBroadcast() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(85, BatteryManager.BATTERY_PLUGGED_AC));
        CharingProtectingActivity activity = Robolectric.buildActivity(CharingProtectingActivity.class).setup().get();

        assertEquals("Good", activity.mTvHealth.getText().toString());
        assertEquals("Li-ion", activity.mTvType.getText().toString());
        assertTrue(activity.mTvCapacity.getText().toString().endsWith("mAh"));
        // The progress view keeps its value in a field spelt "progreess", which is read by that
        // exact name through reflection. A rename there breaks this lookup at run time, not at
        // compile time.
        assertEquals(85, (int) ReflectionHelpers.getField(activity.charingProgressView, "progreess"));
        assertFalse(activity.frameLayout.getChildAt(0).isSelected());
        assertTrue(activity.frameLayout.getChildAt(1).isSelected());
        assertFalse(activity.frameLayout.getChildAt(2).isSelected());

        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(99, BatteryManager.BATTERY_PLUGGED_USB));
        // A new sticky broadcast reaches the already registered receiver through the main looper,
        // so idling it applies 99 percent before the stage checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.frameLayout.getChildAt(2).isSelected());
        assertFalse(activity.frameLayout.getChildAt(1).isSelected());
    }
}
