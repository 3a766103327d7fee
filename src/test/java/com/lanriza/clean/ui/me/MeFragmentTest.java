/*
 * Opens the More tab from MainActivity, taps every attached row of its two lists and records what
 * each tap started, then compares the record with the expected list. It then turns on the battery
 * switch, checks the flag both in memory and in the database, and checks that a partial refresh of
 * that row leaves only one switch in the list.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.Config;
import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.clean.db.DbHelper;
import com.lanriza.clean.ui.view.ITab;
import com.lanriza.clean.widgets.ITabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void moreListsOpenTheirScreensAndStoreTheBatterySwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ITabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tab list must be laid out before its view holder for the MORE position can be found.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.findViewHolderForAdapterPosition(ITab.MORE.ordinal()).itemView.performClick();
        // Two seconds let the fragment switch and the list layout finish before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = tabs.getCurrentFragment().getView();

        List<String> opened = new ArrayList<>();
        // recyclerView1 is tapped before recyclerView, and the expected list follows that order.
        for (int id : new int[]{R.id.recyclerView1, R.id.recyclerView}) {
            RecyclerView list = root.findViewById(id);
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).performClick();
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Each tap gives "-" when nothing started, the short class name plus the key_url
                // extra for an explicit intent, or the action plus data for an implicit one;
                // getNextStartedActivity consumes the intent, so each entry reflects only its own
                // tap.
                opened.add(intent == null ? "-" : intent.getComponent() != null
                        ? intent.getComponent().getShortClassName() + " " + intent.getStringExtra("key_url")
                        : intent.getAction() + " " + intent.getDataString());
            }
        }
        assertEquals(Arrays.asList("-", ".ui.me.AutoCleanActivity null", ".ui.me.AutoSecurityScanActivity null",
                "-", ".ui.me.WhiteListActivity null", "-",
                "-", ".ui.me.LanguageActivity null", ".ui.me.FeedbackActivity null",
                Intent.ACTION_VIEW + " market://details?id=com.lanriza.clean",
                Intent.ACTION_SEND + " null",
                Intent.ACTION_VIEW + " " + main.getString(R.string.follow_us_with_facebook),
                ".ui.me.AboutActivity null",
                ".ui.WebViewActivity http://policy.example/privacy-policy.html",
                ".ui.WebViewActivity http://policy.example/termis-of-service.html"), opened);

        RecyclerView list = root.findViewById(R.id.recyclerView);
        // findSwitch looks only at direct children of the row.
        Switch batterySwitch = findSwitch((ViewGroup) list.getChildAt(2));
        batterySwitch.performClick();
        // The switch writes to the in-memory config and to the database; both are checked.
        assertTrue(Config.get().getCleanConfig().getAbnormalPowerConsumption());
        assertTrue(DbHelper.queryCleanConfig().getAbnormalPowerConsumption());

        // A refresh rebinds the battery row's holder: the list still holds one switch.
        list.getAdapter().notifyItemChanged(2, "refresh");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int switches = 0;
        // Counts Switch views that are direct children of each attached row; exactly one means the
        // rebind did not add a second switch.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                switches += row.getChildAt(j) instanceof Switch ? 1 : 0;
            }
        }
        assertEquals(1, switches);
    }

    private static Switch findSwitch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Switch) {
                return (Switch) group.getChildAt(i);
            }
        }
        // Reached when no direct child of the row is a Switch.
        throw new AssertionError("no switch in the row");
    }
}
