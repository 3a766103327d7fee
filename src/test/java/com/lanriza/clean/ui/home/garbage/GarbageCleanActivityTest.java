/*
 * Robolectric tests of the junk-clean screen. Before each test four kinds of junk are seeded: an
 * installed app's cache, the data folder of a package that is not installed, a file in
 * GarbageCollectAD.BD's folder, and an APK with archive info in Download. scan() opens the screen
 * and runs the io work queued during setup on the shared TestScheduler, then waits for the result
 * adapter. The tests check the found sizes and that a clean deletes only ticked items and stores
 * what is left. They check that a clean leaving nothing skips the next scan, and that white-listed
 * items vanish from later scans. They also check that leaving after a scan keeps its results for
 * the next opening. The io scheduler is installed in @Before and reset in @After.
 */
package com.lanriza.clean.ui.home.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.smasher.GarbageCollectAD;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.clean.ui.transitions.CleanTransitions;
import com.lanriza.kit.utils.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GarbageCleanActivityTest {
    // Scans run when the test lets them: after the screen is laid out, as on a phone.
    static final TestScheduler io = new TestScheduler();
    /**
     * The four seeded files; tests check whether each still exists after a clean.
     */
    File cache;
    File residue;
    File ad;
    File apk;

    @Before
    public void seed() throws IOException {
        // Every io scheduler request is answered by the static TestScheduler, so scans run only
        // when a test triggers them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        File root = Environment.getExternalStorageDirectory();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // This app is installed, so its cache is listed under its label, "Cached App".
        shadowOf(pm).installPackage(TestSupport.packageInfo("com.test.cached", "Cached App"));
        cache = TestSupport.file(new File(root, "Android/data/com.test.cached/cache/img.tmp"), 3000);
        // com.gone.app is not installed, so its data folder is found as a leftover under the
        // package name.
        residue = TestSupport.file(new File(root, "Android/data/com.gone.app/files/save.dat"), 5000);
        // The ad folders are fixed when GarbageCollectAD loads, so an earlier test may have fixed them.
        for (File old : listed(new File(GarbageCollectAD.BD.getPath()))) old.delete();
        // A 7000-byte file in that folder, found under the title "BD AD".
        ad = TestSupport.file(new File(GarbageCollectAD.BD.getPath(), "ad.bin"), 7000);
        apk = TestSupport.file(new File(root, "Download/old.apk"), 11000);
        // Archive info gives the APK the label "Old App", the title it is found under.
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), TestSupport.packageInfo("com.test.old", "Old App"));
    }

    @After
    public void reset() {
        // Restores the default schedulers so the next test's @Before starts from the real ones.
        RxJavaPlugins.reset();
    }

    @Test
    public void scanFindsTheSeededJunkWithItsSizes() {
        GarbageCleanActivity activity = scan();
        Map<String, Long> found = found(activity);
        assertEquals(3000L, (long) found.get("Cached App"));
        assertEquals(5000L, (long) found.get("com.gone.app"));
        // The same leftovers walked without a callback.
        Traverser.uninstallFiles(activity, null);
        // The walk without a callback leaves the listed results unchanged.
        assertEquals(7000L, (long) found.get("BD AD"));
        assertEquals(11000L, (long) found.get("Old App"));
        long total = 0;
        for (GarbageSet set : activity.mAdapter.getContent()) total += set.getGarbageLength();
        // The sets' lengths add up to the general garbage size stored in Config.
        assertEquals(total, Config.get().getGarbageScanResult().getGeneralGarbageSize());
        // Every laid-out row shows its chooseView.
        for (int i = 0; i < activity.mGarbageScanTodoList.getChildCount(); i++) {
            assertEquals(View.VISIBLE, activity.mGarbageScanTodoList.getChildAt(i).findViewById(R.id.chooseView).getVisibility());
        }
        // The button reads the key_18 text, a space, then the total with its unit; the four files
        // total 26,000 bytes.
        String[] size = StringUtil.formatFileUnitSize(total, 1024);
        assertEquals(activity.getString(R.string.key_18) + " " + size[0] + size[1], activity.btnOperator.getText().toString());
    }

    @Test
    public void cleaningDeletesTheCheckedItemsAndStoresWhatIsLeft() {
        GarbageCleanActivity activity = scan();
        // Tapping the end icon takes Old App out of the clean, so only the APK survives.
        row(activity, "Old App").findViewById(R.id.endIconView).performClick();
        activity.btnOperator.performClick();

        assertFalse(cache.exists() || residue.exists() || ad.exists());
        assertTrue(apk.exists());
        // What is left to store is the unticked APK's 11,000 bytes.
        assertEquals(11000L, Config.get().getGarbageScanResult().getGeneralGarbageSize());
    }

    @Test
    public void aCleanThatLeftNothingSparesTheNextScan() {
        // Everything stays ticked, so the clean stores a size of 0.
        scan().btnOperator.performClick();
        assertEquals(0L, Config.get().getGarbageScanResult().getGeneralGarbageSize());

        GarbageCleanActivity next = Robolectric.buildActivity(GarbageCleanActivity.class).setup().get();
        // The next opening keeps the interval flag and starts on the clean transition instead of
        // scanning.
        assertTrue(next.mIsKeepIntervalOptimal);
        assertTrue(next.getAdmissionTransitions() instanceof CleanTransitions);
    }

    @Test
    // A screen tall enough for every row: none is bound again by scrolling.
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void whiteListedItemsAreNotFoundByTheNextScan() throws IOException {
        // A second APK: Old App is no longer the last row.
        File newer = TestSupport.file(new File(apk.getParentFile(), "z.apk"), 12000);
        // Archive info labels the second APK "New App".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(newer.getPath(), TestSupport.packageInfo("com.test.new", "New App"));
        GarbageCleanActivity activity = scan();
        // Each call checks that the dialog lists exactly the seeded file before white-listing it.
        whiteList(activity, "Cached App", cache);
        whiteList(activity, "Old App", apk);
        assertFalse(found(activity).containsKey("Cached App") || found(activity).containsKey("Old App"));
        // The list shows what is left, and only that, once the removals have played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row's parent is the result list itself.
        RecyclerView list = (RecyclerView) row(activity, "BD AD").getParent();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleView);
            // Rows without a title view are skipped.
            if (title != null) shown.add(title.getText().toString());
        }
        // The titles shown must be exactly the names still found.
        assertEquals(found(activity).keySet(), shown);

        // A fresh screen whose scan runs again on the test scheduler.
        Map<String, Long> found = found(scan());
        assertFalse(found.containsKey("Cached App") || found.containsKey("Old App"));
        assertTrue(found.containsKey("BD AD"));
        // White-listing only hides the files; they stay on disk.
        assertTrue(cache.exists() && apk.exists());
    }

    @Test
    public void stoppingKeepsTheListedResultsForTheNextOpening() throws IOException {
        GarbageCleanActivity activity = scan();
        // Back shows a confirmation dialog, and its ok button closes the screen.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.okView).performClick();
        assertTrue(activity.isFinishing());
        // A new leftover created after leaving must not appear on the next opening.
        TestSupport.file(new File(Environment.getExternalStorageDirectory(), "Android/data/com.gone.two/a.dat"), 100);

        GarbageCleanActivity next = Robolectric.buildActivity(GarbageCleanActivity.class).setup().get();
        // The next screen shows the stored results without scanning again.
        assertEquals(found(activity), found(next));
        assertFalse(found(next).containsKey("com.gone.two"));
        // A clean from the stored results still deletes the cache file and the APK.
        next.btnOperator.performClick();
        assertFalse(cache.exists() || apk.exists());
    }

    /**
     * Tapping a row opens a dialog of its files; the list is measured exactly at 1080×1000 so its
     * rows bind before they are counted.
     */
    static void whiteList(GarbageCleanActivity activity, String name, File file) {
        row(activity, name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView files = dialog.findViewById(R.id.recyclerView);
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 1080, 1000);
        assertEquals(1, files.getChildCount());
        assertEquals(file.getAbsolutePath(), ((TextView) files.getChildAt(0).findViewById(R.id.pathView)).getText().toString());
        dialog.findViewById(R.id.btnWhiteList).performClick();
        dialog.findViewById(R.id.okView).performClick();
    }

    /**
     * Setup queues the scan on the test scheduler; triggerActions runs that work, then the test
     * polls up to 20 seconds for the adapter.
     */
    static GarbageCleanActivity scan() {
        GarbageCleanActivity activity = Robolectric.buildActivity(GarbageCleanActivity.class).setup().get();
        io.triggerActions();
        TestSupport.waitFor(() -> activity.mAdapter != null, 20000);
        return activity;
    }

    /**
     * An exact 1080×4000 layout binds the rows; a title not among the laid-out rows fails with an
     * AssertionError naming it.
     */
    static View row(GarbageCleanActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.resultRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.titleView);
            // contentEquals compares with the CharSequence the view holds, whatever its type.
            if (titleView != null && title.contentEquals(titleView.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(title + " is not listed");
    }

    /**
     * Maps each found item's name to its size; an item with the same name as an earlier one
     * replaces it.
     */
    static Map<String, Long> found(GarbageCleanActivity activity) {
        Map<String, Long> found = new HashMap<>();
        for (GarbageSet set : activity.mAdapter.getContent()) {
            for (IGarbage garbage : set.getGarbageSet()) found.put(garbage.getName(), garbage.getSize());
        }
        return found;
    }

    static File[] listed(File dir) {
        // listFiles returns null for a missing folder, so an empty array lets callers loop without
        // a check.
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }
}
