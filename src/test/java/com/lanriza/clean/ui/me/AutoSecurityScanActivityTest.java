/*
 * Checks that the auto security scan switch starts unchecked, that a tap writes true to the clean
 * config in the database, and that a second, freshly built activity shows the switch checked.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.lanriza.clean.R;
import com.lanriza.clean.db.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoSecurityScanActivityTest {

    @Test
    public void theSwitchIsStoredInTheCleanConfig() {
        Switch switchView = Robolectric.buildActivity(AutoSecurityScanActivity.class).setup().get().findViewById(R.id.switchView);
        assertFalse(switchView.isChecked());
        switchView.performClick();
        assertTrue(DbHelper.queryCleanConfig().getAutomaticSafetyDetection());
        // A new activity instance must read the checked state from storage, since nothing is
        // carried over from the first one's views.
        switchView = Robolectric.buildActivity(AutoSecurityScanActivity.class).setup().get().findViewById(R.id.switchView);
        assertTrue(switchView.isChecked());
    }
}
