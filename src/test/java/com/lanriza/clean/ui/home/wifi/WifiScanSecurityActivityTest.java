/*
 * Robolectric test for the Wi-Fi security check. It connects to a network named "Home" through
 * helpers in WifiScannResultsActivityTest, opens the check and idles the main looper through it.
 * It checks the shown SSID and that all five check rows end with their icon selected. The last row
 * starts the results screen and finishes this one, and that screen's list holds four entries.
 */
package com.lanriza.clean.ui.home.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WifiScanSecurityActivityTest {

    @Test
    @Config(qualifiers = "h640dp") // a common phone: all five rows show, and the last one ends the check
    public void theCheckOfTheCurrentNetworkRunsThroughItsFiveRowsToTheResults() {
        WifiScannResultsActivityTest.connectTo(WifiScannResultsActivityTest.wifi(true), "Home", "00:00:00:00:00:02");
        WifiScanSecurityActivity activity = Robolectric.buildActivity(WifiScanSecurityActivity.class).setup().get();
        WifiScannResultsActivityTest.idle(20);

        assertEquals("Home", activity.ssid.getText().toString());
        RecyclerView list = activity.findViewById(R.id.list);
        // getChildCount counts only laid-out row views, which is why the screen height matters for
        // this count.
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertTrue(list.getChildAt(i).findViewById(R.id.icon).isSelected());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiScannResultsActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes itself after starting the results, so back does not return to the
        // check.
        assertTrue(activity.isFinishing());
        WifiScannResultsActivity results = Robolectric.buildActivity(WifiScannResultsActivity.class, next).setup().get();
        WifiScannResultsActivityTest.idle(4);
        // The results screen is built from the started intent, so it gets the same extras the
        // check passed on.
        assertEquals(4, ((RecyclerView) results.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
