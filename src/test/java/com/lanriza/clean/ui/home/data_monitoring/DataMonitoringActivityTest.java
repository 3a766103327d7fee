/*
 * Robolectric tests of the mobile-data screen with NetworkStatsManager and NetworkStats shadowed.
 * Each uid's query answers one bucket holding preset bytes, and every query's start time is
 * recorded. The first test allows usage access, registers the manager and installs two apps. It
 * then checks the day tab's total, the largest-first rows, sizes and progress, and that the saved
 * state can be parcelled. The second test checks that day and month queries start at the helper's
 * current boundaries after the time zone changes between first use and query. BYTES and STARTS are
 * static and shared by both tests; only STARTS's last entry is read.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The two shadows apply only to tests in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DataMonitoringActivityTest.ShadowStatsManager.class, DataMonitoringActivityTest.ShadowStats.class})
public class DataMonitoringActivityTest {

    /** Mobile bytes per uid, answered by queryDetailsForUid as one bucket. */
    static final Map<Integer, Long> BYTES = new HashMap<>();
    /** The start time of each query. */
    static final List<Long> STARTS = new ArrayList<>();

    // Records the start of each query and answers with a fresh NetworkStats whose shadow holds the
    // uid's bytes, or 0 for an unknown uid; type, subscriber and end are not used.
    @Implements(NetworkStatsManager.class)
    public static class ShadowStatsManager {
        @Implementation
        protected NetworkStats queryDetailsForUid(int type, String subscriberId, long start, long end, int uid) {
            STARTS.add(start);
            NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
            ((ShadowStats) Shadow.extract(stats)).bytes = BYTES.getOrDefault(uid, 0L);
            return stats;
        }
    }

    // Gives exactly one bucket per NetworkStats, after which both bucket methods report none left.
    @Implements(NetworkStats.class)
    public static class ShadowStats {
        /**
         * Total bytes for the queried uid, set by the manager shadow.
         */
        long bytes;
        /**
         * Per-instance flag, so each query's stats start unread.
         */
        boolean read;

        @Implementation
        protected boolean hasNextBucket() {
            return !read;
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket bucket) {
            if (read) {
                return false;
            }
            read = true;
            // The total is split as rx = bytes − 1000 and tx = 1000, so the sum is the preset
            // value: 3000 becomes 2000 received and 1000 sent.
            ReflectionHelpers.setField(bucket, "mRxBytes", bytes - 1000);
            ReflectionHelpers.setField(bucket, "mTxBytes", 1000L);
            return true;
        }
    }

    // Installs the package under the given uid and records its bytes for the shadowed queries.
    private static void install(String pkg, String label, int uid, long bytes) {
        PackageInfo info = TestSupport.packageInfo(pkg, label);
        info.applicationInfo.uid = uid;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        BYTES.put(uid, bytes);
    }

    @Test
    public void dayTabListsTheAppsMobileBytesLargestFirstWithTheTotalAndSavesItsState() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the usage-stats op as allowed for this app's own uid and package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Robolectric publishes no netstats service: the manager's queries answer through ShadowStatsManager.
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(
                Context.NETWORK_STATS_SERVICE, Shadow.newInstanceOf(NetworkStatsManager.class));
        // Big is listed with far more bytes than Small, so the order can be checked.
        install("com.example.small", "Small", 10101, 3_000L);
        install("com.example.big", "Big", 10102, 2_000_000L);

        ActivityController<DataMonitoringActivity> controller = Robolectric.buildActivity(DataMonitoringActivity.class).setup();
        DataMonitoringActivity activity = controller.get();
        // The pager gets its adapter only after the data has loaded.
        TestSupport.waitFor(() -> activity.mViewPager.getAdapter() != null, 10000);

        assertEquals(app.getString(R.string.key_122), activity.mTabLayout.getTabAt(0).getText().toString());
        // Both apps total 2,003,000 bytes, which the header shows as "2" with the unit "MB".
        assertEquals("2", activity.mTvSize.getText().toString());
        assertEquals("MB", activity.mTvSizeUnit.getText().toString());
        DataMonitorFragment day = (DataMonitorFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DataMonitorFragment).findFirst().get();
        // Two apps listed on the day tab.
        assertEquals("2", day.mTvCount.getText().toString());
        RecyclerView list = day.mRecyclerView;
        list.measure(0, 0);
        // Lays the list out so holders exist for both positions.
        list.layout(0, 0, 1000, 2000);
        DataMonitorViewHolder first = (DataMonitorViewHolder) list.findViewHolderForAdapterPosition(0);
        DataMonitorViewHolder second = (DataMonitorViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Big", first.textView.getText().toString());
        // 2,000,000 / 1,048,576 ≈ 1.907, shown as "1.91MB".
        assertEquals("1.91MB", first.mTvSize.getText().toString());
        // Big holds 2,000,000 of the 2,003,000 total, 99.85%, shown as progress 99.
        assertEquals(99, first.mProgressBar.getProgress());
        assertEquals("Small", second.textView.getText().toString());
        // 3000 / 1024 ≈ 2.93, shown as "2.93KB".
        assertEquals("2.93KB", second.mTvSize.getText().toString());

        // Leaving the screen saves the tabs' arguments, which hold the apps; the system parcels them.
        Bundle state = new Bundle();
        // The state is saved after pause and stop, as when the user leaves.
        controller.pause().stop().saveInstanceState(state);
        // Writing to a parcel throws if any value in the bundle cannot be parcelled, so getting
        // past this line is the check.
        state.writeToParcel(Parcel.obtain(), 0);
    }

    @Test
    public void periodsStartOnTheDayAndMonthOfTheQuery() {
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(
                Context.NETWORK_STATS_SERVICE, Shadow.newInstanceOf(NetworkStatsManager.class));
        // The default zone is kept and restored in finally, so later tests run in it.
        TimeZone zone = TimeZone.getDefault();
        try {
            // The periods are first used on one date, then queried once the local date has changed.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
            // Touching values() initialises the enum while the first zone is in force.
            DataMonitorType.values();
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
            NetworkStatesHelper helper = new NetworkStatesHelper(app);
            // The day query must start at the morning boundary computed now, in the second zone.
            DataMonitorType.DAY_MOBILE.getMonitorSize(10101, System.currentTimeMillis(), helper);
            assertEquals(NetworkStatesHelper.getTimesmorning(), (long) STARTS.get(STARTS.size() - 1));
            // Likewise, the month query must start at the current month's boundary.
            DataMonitorType.MONTH_MOBILE.getMonitorSize(10101, System.currentTimeMillis(), helper);
            assertEquals(NetworkStatesHelper.getTimesMonthmorning(), (long) STARTS.get(STARTS.size() - 1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
