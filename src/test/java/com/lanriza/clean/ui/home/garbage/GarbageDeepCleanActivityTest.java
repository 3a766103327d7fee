/*
 * Robolectric tests drive the deep-clean screen through its two scan tabs and its clean button,
 * with files seeded on the emulated external storage and in the media store through TestSupport
 * before the activity is built. Scans run on RxJava's io scheduler, which each test swaps for a
 * TestScheduler, so io.triggerActions() releases the queued work and TestSupport.waitFor then
 * polls until the activity's result list is filled. Four static helpers read the outcome: listed
 * turns garbage sets into type-to-"name=size" text, headers lays out the result list and collects
 * its header titles, headerRow finds one header's row, and assertTicked checks the scan's step
 * list.
 */
package com.lanriza.clean.ui.home.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.ui.home.view.TodoList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GarbageDeepCleanActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own scheduler; work queued
     * on it runs only when triggerActions is called, which fixes the order of building or
     * switching the tab, then triggering, then waiting.
     */
    final TestScheduler io = new TestScheduler();

    @After
    public void reset() {
        // Removes the io-scheduler hook each test installs, so later tests in the same JVM get
        // RxJava's default schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void theTabsListWhatTheirTypesFind() throws Exception {
        // Must happen before the activity is built, otherwise the scan started during setup would
        // not be queued on the test scheduler and triggerActions would have nothing to run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        File root = Environment.getExternalStorageDirectory();
        TestSupport.file(new File(root, "Download/movie.zip"), 4000);
        // The package under Android/data is not installed, so this file is expected in the
        // Uninstall set under the package name, as "com.gone.app=5000".
        TestSupport.file(new File(root, "Android/data/com.gone.app/files/save.dat"), 5000);

        GarbageDeepCleanActivity activity = Robolectric.buildActivity(GarbageDeepCleanActivity.class).setup().get();
        // Releases the scan queued during setup; waitFor then covers any follow-up work on other
        // threads and fails after 20000 ms if the list never appears.
        io.triggerActions();
        TestSupport.waitFor(() -> activity.aiGarbageSetList != null, 20000);
        Map<GarbageType, String> ai = listed(activity.aiGarbageSetList);
        assertEquals("Download=4000", ai.get(GarbageType.Download));
        assertEquals("com.gone.app=5000", ai.get(GarbageType.Uninstall));
        // The first tab's scan is expected to show six steps, and each step row that is laid out
        // must show its tick view.
        assertTicked(activity.garbageScanTodoList, 6);
        assertTrue(headers(activity).contains(activity.getString(R.string.garbage_type_download)));

        // Media rows are seeded only now, just before the second tab's scan; that scan reports
        // each file under its parent folder's name, so Pictures/Screenshots/shot.png of 300 bytes
        // becomes "Screenshots=300".
        TestSupport.seedMedia(
                TestSupport.file(new File(root, "Pictures/Screenshots/shot.png"), 300).getPath(), "image/png",
                TestSupport.file(new File(root, "DCIM/Camera/cat.jpg"), 600).getPath(), "image/jpeg",
                TestSupport.file(new File(root, "Movies/trip.mp4"), 900).getPath(), "video/mp4",
                TestSupport.file(new File(root, "Music/song.mp3"), 1200).getPath(), "audio/mpeg");
        // Switching tab starts a second scan on the same test scheduler, so it too needs
        // triggerActions before moreGarbageSetList is set.
        activity.tabMoreView.performClick();
        io.triggerActions();
        TestSupport.waitFor(() -> activity.moreGarbageSetList != null, 20000);
        Map<GarbageType, String> more = listed(activity.moreGarbageSetList);
        assertEquals("Camera=600", more.get(GarbageType.Photo));
        assertEquals("Screenshots=300", more.get(GarbageType.ScreenShots));
        assertEquals("Movies=900", more.get(GarbageType.Video));
        assertEquals("Music=1200", more.get(GarbageType.Audio));
        assertTicked(activity.garbageScanTodoList, 5);
        assertTrue(headers(activity).contains(activity.getString(R.string.key_201)));
    }

    @Test
    public void theButtonCleansTheCheckedSetsAndListsWhatIsLeft() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        File root = Environment.getExternalStorageDirectory();
        File kept = TestSupport.file(new File(root, "Download/movie.zip"), 4000);
        File residue = TestSupport.file(new File(root, "Android/data/com.gone.app/files/save.dat"), 5000);
        File apk = TestSupport.file(new File(root, "Documents/old.apk"), 11000);
        // The shadow package manager returns this package info for the archive's path, so the Apk
        // set names the item by its label "Old App" instead of the file name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setPackageArchiveInfo(apk.getPath(), TestSupport.packageInfo("com.test.old", "Old App"));
        // With the chat package installed, its Android/data cache and its own media folder count
        // in one AppSpecial set: 3000 + 1000 bytes gives the "=4000" checked below.
        TestSupport.installApp("com.whatsapp", "WhatsApp");
        File chatCache = TestSupport.file(new File(root, "Android/data/com.whatsapp/cache/a.tmp"), 3000);
        File chatMedia = TestSupport.file(new File(root, "WhatsApp/Media/Images/p.jpg"), 1000);
        // 11 * 1024 * 1024 = 11534336 bytes, seeded as a video row so the scan lists it in the
        // LargeFile set.
        File large = TestSupport.file(new File(root, "Movies/trip.mp4"), 11 * 1024 * 1024);
        TestSupport.seedMedia(large.getPath(), "video/mp4");

        GarbageDeepCleanActivity activity = Robolectric.buildActivity(GarbageDeepCleanActivity.class).setup().get();
        io.triggerActions();
        TestSupport.waitFor(() -> activity.aiGarbageSetList != null, 20000);
        assertEquals("Old App=11000", listed(activity.aiGarbageSetList).get(GarbageType.Apk));
        // The chat app's row counts its cache and media, the large-file row the big video.
        assertTrue(listed(activity.aiGarbageSetList).get(GarbageType.AppSpecial).endsWith("=4000"));
        assertTrue(listed(activity.aiGarbageSetList).get(GarbageType.LargeFile).endsWith("=" + large.length()));
        String download = activity.getString(R.string.garbage_type_download);
        // Clicking the end icon on the Download header takes that set out of the cleaning, so the
        // button deletes every other set's files and one set, Download, remains; hence the wait
        // for a list of size 1.
        headerRow(activity, download).findViewById(R.id.endIconView).performClick();
        activity.btnOperator.performClick();
        io.triggerActions();
        TestSupport.waitFor(() -> activity.aiGarbageSetList.size() == 1, 20000);

        assertFalse(apk.exists() || residue.exists() || chatCache.exists() || chatMedia.exists() || large.exists());
        assertTrue(kept.exists());
        assertEquals("Download=4000", listed(activity.aiGarbageSetList).get(GarbageType.Download));
        assertEquals(Collections.singletonList(download), headers(activity));
    }

    /**
     * Calls headers only for its measure and layout pass, so the list has child rows to search;
     * only rows placed within the 1080x4000 area can be found, and a header not found fails the
     * test.
     */
    static View headerRow(GarbageDeepCleanActivity activity, String header) {
        headers(activity);
        RecyclerView list = activity.findViewById(R.id.resultRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.garbageSetHeader);
            if (title != null && header.contentEquals(title.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(header + " is not listed");
    }

    /**
     * The adapter's item count must equal the expected step count; the tick view is checked only
     * on rows currently attached as children.
     */
    static void assertTicked(TodoList<?> todoList, int steps) {
        assertEquals(steps, todoList.getAdapter().getItemCount());
        for (int i = 0; i < todoList.getChildCount(); i++) {
            assertEquals(View.VISIBLE, todoList.getChildAt(i).findViewById(R.id.chooseView).getVisibility());
        }
    }

    /**
     * A set's items are joined with spaces as name=size, e.g. items a of 10 bytes and b of 20
     * bytes give "a=10 b=20"; an empty set maps to "", and a later set of the same type replaces
     * an earlier one in the map.
     */
    static Map<GarbageType, String> listed(List<GarbageSet> sets) {
        Map<GarbageType, String> listed = new HashMap<>();
        for (GarbageSet set : sets) {
            StringBuilder items = new StringBuilder();
            for (IGarbage garbage : set.getGarbageSet()) items.append(' ').append(garbage.getName()).append('=').append(garbage.getSize());
            listed.put(set.getType(), items.toString().trim());
        }
        return listed;
    }

    /**
     * A fixed 1080x4000 measure and layout makes Robolectric create the rows; rows without a
     * header view are skipped, and titles come back in on-screen order.
     */
    static List<String> headers(GarbageDeepCleanActivity activity) {
        RecyclerView list = activity.findViewById(R.id.resultRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.garbageSetHeader);
            if (header != null) headers.add(header.getText().toString());
        }
        return headers;
    }
}
