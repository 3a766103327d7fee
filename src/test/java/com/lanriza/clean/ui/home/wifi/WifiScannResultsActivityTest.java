/*
 * Robolectric tests for the Wi-Fi scan results screen, driven entirely through a faked system
 * Wi-Fi state. wifi() sets the enabled flag, sends a matching sticky state broadcast and installs
 * three fixed scan results, and connectTo() adds connection info for one of them. Each test sets
 * that state, builds the activity, then idles the main looper so the activity's posted and delayed
 * work can run. The tests then read the rows, or the admission transitions object: null when no
 * overlay page shows, WifiSecurityTransitions during the security check, and
 * WifiDisabledTransitions while Wi-Fi is off.
 */
package com.lanriza.clean.ui.home.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.WifiDisabledTransitions;
import com.lanriza.clean.ui.transitions.WifiSecurityTransitions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiScannResultsActivityTest {

    /** Wi-Fi on or off as the system reports it: WifiManager's state and its sticky broadcast. */
    static WifiManager wifi(boolean on) {
        // The manager comes from the application, so the shadow configured here is the one the
        // activity later gets from the same context.
        WifiManager manager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        manager.setWifiEnabled(on);
        // A sticky broadcast keeps the last state, so a receiver registered after this call still
        // gets it; the flag picks WIFI_STATE_ENABLED or WIFI_STATE_DISABLED.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
        // Cafe has only "[ESS]" in its capabilities while Home and Office carry WPA2-PSK, at -50,
        // -60 and -80 dBm on 2412, 2437 and 2462 MHz. Every call, including wifi(false), installs
        // this same list again.
        shadowOf(manager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:01", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2437),
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -80, 2462)));
        return manager;
    }

    static void connectTo(WifiManager manager, String ssid, String bssid) {
        // The BSSID passed by the tests equals the Home scan result's, and the network id is fixed
        // at 1.
        shadowOf(manager).setConnectionInfo(new WifiInfo.Builder().setSsid(ssid.getBytes())
                .setBssid(bssid).setNetworkId(1).build());
    }

    static void idle(int seconds) {
        // idleFor moves the paused main looper's clock forward and runs every message due within
        // that window, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View row(WifiScannResultsActivity activity, int position) {
        // getChildAt counts attached children, so the position matches the adapter position only
        // while the list has not been scrolled.
        return ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(position);
    }

    @Test
    public void listsTheNetworksWithLocksAndTheConnectedOneFirstAndMarked() {
        connectTo(wifi(true), "Home", "00:00:00:00:00:02");
        WifiScannResultsActivity activity = Robolectric.buildActivity(WifiScannResultsActivity.class).setup().get();
        idle(4);
        // After four seconds the scan has been shown with no overlay page left.
        assertEquals(null, activity.getAdmissionTransitions());

        assertEquals("Home", activity.ssid.getText().toString());
        assertEquals(View.VISIBLE, activity.connect.getVisibility());
        // Four items: one row before the networks, then the three scan results.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        // Index 0 is the row before the networks; its lock entry is never compared because the
        // loop checks locks only from index 1. Cafe's lock is INVISIBLE because its capabilities
        // carry no security token.
        String[] names = {"key_684", "Home", "Cafe", "Office"};
        int[] locks = {0, View.VISIBLE, View.INVISIBLE, View.VISIBLE};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(activity, i).findViewById(R.id.tv)).getText().toString());
            if (i > 0) {
                assertEquals(locks[i], row(activity, i).findViewById(R.id.lock).getVisibility());
                // Only row 1, the connected Home network, shows the check mark.
                assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, row(activity, i).findViewById(R.id.check).getVisibility());
            }
        }
    }

    @Test
    @Config(qualifiers = "h640dp") // a common phone: all five rows show, and the last one ends the check
    public void theSecurityCheckOverTheResultsGoesAwayAfterItsRows() {
        connectTo(wifi(true), "Home", "00:00:00:00:00:02");
        WifiScannResultsActivity activity = Robolectric.buildActivity(WifiScannResultsActivity.class).setup().get();
        idle(4);
        // The security check must start after the first idle so it runs over an already filled
        // list; twenty seconds let it pass all its rows and remove itself.
        activity.startWifiSecurity();
        assertTrue(activity.getAdmissionTransitions() instanceof WifiSecurityTransitions);
        idle(20);
        assertEquals(null, activity.getAdmissionTransitions());
    }

    @Test
    public void wifiGoingOffWhileTheCheckIsScrolledToItsLastRowShowsTheDisabledPage() {
        connectTo(wifi(true), "Home", "00:00:00:00:00:02");
        WifiScannResultsActivity activity = Robolectric.buildActivity(WifiScannResultsActivity.class).setup().get();
        idle(4);
        activity.startWifiSecurity();
        idle(1);
        ((RecyclerView) activity.getAdmissionTransitions().getView().findViewById(R.id.list)).scrollToPosition(4);
        idle(1);
        // Sending the disabled broadcast replaces the running security page with the disabled page
        // within one second.
        wifi(false);
        idle(1);
        assertTrue(activity.getAdmissionTransitions() instanceof WifiDisabledTransitions);
    }

    @Test
    public void whileDisconnectedATapOnANetworkJoinsItWithThePasswordThroughASuggestion() {
        // No connectTo call here, so there is no connection info and the screen shows its
        // not-connected state, with a count of 3 networks in the find text.
        WifiManager manager = wifi(true);
        WifiScannResultsActivity activity = Robolectric.buildActivity(WifiScannResultsActivity.class).setup().get();
        idle(4);
        assertEquals(View.VISIBLE, activity.noConnect.getVisibility());
        assertEquals("key_679 3", activity.find.getText().toString());

        // Row 3 is Office, the third network after the leading row.
        row(activity, 3).performClick();
        WifiConnectDialog dialog = (WifiConnectDialog) ShadowDialog.getLatestDialog();
        assertEquals("Office", dialog.name.getText().toString());
        // OK reveals the password section; connect stays disabled until text is entered.
        dialog.ok.performClick();
        assertEquals(View.VISIBLE, dialog.after.getVisibility());
        assertTrue(!dialog.connect.isEnabled());
        ((EditText) dialog.findViewById(R.id.et)).setText("secret-9");
        dialog.connect.performClick();

        // Connecting adds a network suggestion to the manager rather than a configured network;
        // exactly one is expected, carrying the typed passphrase.
        List<WifiNetworkSuggestion> suggestions = manager.getNetworkSuggestions();
        assertEquals(1, suggestions.size());
        assertEquals("Office", suggestions.get(0).getSsid());
        assertEquals("secret-9", suggestions.get(0).getPassphrase());
    }

    @Test
    public void wifiOffShowsTheDisabledPageUntilWifiComesOn() {
        wifi(false);
        WifiScannResultsActivity activity = Robolectric.buildActivity(WifiScannResultsActivity.class).setup().get();
        idle(4);
        assertTrue(activity.getAdmissionTransitions() instanceof WifiDisabledTransitions);

        // Turning Wi-Fi back on removes the disabled page and the list is filled again with the
        // same four items.
        wifi(true);
        idle(4);
        assertEquals(null, activity.getAdmissionTransitions());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
