/*
 * Robolectric tests of the per-type file screen for a chat app, plus static helpers that the
 * collation test reuses. Files already in the backup folder can be shared through a chooser or
 * deleted in a batch, and cancelling mid-batch must still drop what was deleted. Files in the
 * media folder are backed up by moving them, after which the backup screen lists them under their
 * date. The helpers seed files with a set age and lay out a tab's list so holders can be found.
 * They also tick a row and run a batch until its overlay closes. Before each test the FileProvider
 * cache and the static collation hand-off are cleared.
 */
package com.lanriza.clean.ui.home.data_collation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.ui.home.view.DataCollationViewHolder;
import com.lanriza.clean.ui.home.view.DataViewsImageViewHolder;
import com.lanriza.clean.utils.ImHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataViewsActivityTest {

    /**
     * Runs before every test so no state left by an earlier one changes how URIs are built or
     * which data the screen opens on.
     */
    @Before
    public void freshProcess() {
        // FileProvider keeps the folders it first saw in a static cache; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Other screens' tests may leave the static hand-off set.
        DataCollationViewHolder.currentCollationData = null;
    }

    /** A file of the given length, modified the given minutes ago. */
    static File seed(String path, long length, int minutesAgo) throws Exception {
        // The helper creates the file at the given length; the age is minutesAgo × 60_000L ms, so
        // 2 gives a time 120,000 ms earlier, which sets the newest-first order.
        File file = TestSupport.file(new File(path), length);
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        return file;
    }

    /** The tab's list laid out; position 0 is the section header, the files follow. */
    static RecyclerView list(DataViewsActivity activity, int tab) {
        // The pager's fragment for the tab is taken directly, without swiping to it.
        RecyclerView list = ((DataViewsFragment) activity.pagerAdapter.getItem(tab)).recyclerView;
        // Without this layout findViewHolderForAdapterPosition returns null and the text and check
        // helpers would fail.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        // Works only for positions that the last layout bound.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The cast requires a file row, so position 0, the header, cannot be passed.
     */
    static void check(RecyclerView list, int position) {
        ((DataViewsImageViewHolder) list.findViewHolderForAdapterPosition(position)).itemView
                .findViewById(R.id.check).performClick();
    }

    /** Runs the batch the click started a second later on the io thread, until its overlay closes. */
    static void runBatch(DataViewsActivity activity) {
        // The click must set isProgressing at once; one second of main-looper time releases the
        // delayed start, then the test polls until the batch clears the flag.
        assertTrue(activity.isProgressing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> !activity.isProgressing, 10000);
    }

    @Test
    public void sendModeSharesTheCheckedBackedUpFilesAndDeleteRemovesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.installApp("com.whatsapp", "WhatsApp");
        // The seeded files go straight into the app's image backup folder, so the screen opens in
        // share mode.
        String folder = ImHelper.getBackupPathForIm(app, "com.whatsapp", LargeFileType.IMAGE.getKey());
        // a is the newest and c the oldest, so the newest-first list puts a at position 1 and b at
        // position 2.
        File newest = seed(folder + "a.jpg", 100, 1);
        File middle = seed(folder + "b.jpg", 200, 2);
        File oldest = seed(folder + "c.jpg", 300, 3);
        Intent intent = new Intent(app, DataViewsActivity.class).putExtra(DataViewsActivity.TYPE_TAG, LargeFileType.IMAGE);
        DataViewsActivity activity = Robolectric.buildActivity(DataViewsActivity.class, intent).setup().get();

        // In this mode the backup button shows the key_610 text and shares instead of moving.
        assertEquals(app.getString(R.string.key_610), activity.mTvBackUp.getText().toString());
        RecyclerView list = list(activity, 0);
        // One header plus three files.
        assertEquals(4, list.getAdapter().getItemCount());
        check(list, 1);
        check(list, 2);
        activity.mTvBackUp.performClick();

        // The share is wrapped in a chooser whose inner intent carries the files.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/jpeg", send.getType());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // The URIs keep the file names and follow the list order: a, then b.
        assertTrue(uris.get(0).toString().endsWith("/a.jpg"));
        assertTrue(uris.get(1).toString().endsWith("/b.jpg"));
        // Sharing leaves the files where they are.
        assertTrue(newest.exists());

        // The same two ticked files are deleted in a batch.
        activity.mTvDel.performClick();
        runBatch(activity);
        assertFalse(newest.exists());
        assertFalse(middle.exists());
        assertTrue(oldest.exists());
        // The first tab keeps its header and c; the tab at index 1 also holds two rows afterwards.
        assertEquals(2, list(activity, 0).getAdapter().getItemCount());
        assertEquals(2, list(activity, 1).getAdapter().getItemCount());
    }

    @Test
    public void cancellingABatchDropsTheFilesItAlreadyDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.installApp("com.whatsapp", "WhatsApp");
        String folder = ImHelper.getBackupPathForIm(app, "com.whatsapp", LargeFileType.IMAGE.getKey());
        File newest = seed(folder + "a.jpg", 100, 1);
        seed(folder + "b.jpg", 200, 2);
        Intent intent = new Intent(app, DataViewsActivity.class).putExtra(DataViewsActivity.TYPE_TAG, LargeFileType.IMAGE);
        DataViewsActivity activity = Robolectric.buildActivity(DataViewsActivity.class, intent).setup().get();
        check(list(activity, 0), 1);
        // Swapping the io scheduler for a TestScheduler holds the batch until triggerActions runs
        // it.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            activity.mTvDel.performClick();
            // One second of main-looper time lets the delayed start queue its work on the test
            // scheduler.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Runs the queued io work, which deletes the ticked file.
            io.triggerActions();
            // Cancelled once the file is deleted, before the screen has heard of it.
            assertFalse(newest.exists());
            // The cancel arrives before the main thread has handled the deletion result.
            activity.cancel();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally so later tests get the real io scheduler even if an assertion
            // fails.
            RxJavaPlugins.reset();
        }

        // The header plus b, the file that was never ticked.
        assertEquals(2, list(activity, 0).getAdapter().getItemCount());
        // The cancelled batch still drops a from the data, and the pending counts are cleared.
        assertEquals(1, activity.largeData.getData().size());
        assertTrue(activity.counts.isEmpty());
    }

    @Test
    public void backingUpTwoCheckedImagesMovesThemAndTheBackupScreenListsThemUnderToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.installApp("com.whatsapp", "WhatsApp");
        // Files in the media Images folder are not yet backed up, so the screen opens in backup
        // mode.
        String media = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/Images/";
        seed(media + "a.jpg", 100, 1);
        seed(media + "b.jpg", 200, 2);
        File oldest = seed(media + "c.jpg", 300, 3);
        DataCollationViewActivity collation = Robolectric.buildActivity(DataCollationViewActivity.class).setup().get();
        TestSupport.waitFor(() -> collation.recyclerView.getAdapter() != null, 10000);
        collation.recyclerView.measure(0, 0);
        collation.recyclerView.layout(0, 0, 1000, 3000);
        // Tapping the first collation row starts the file screen; that recorded intent is used to
        // build it, as a real launch would.
        collation.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        DataViewsActivity activity = Robolectric.buildActivity(DataViewsActivity.class,
                shadowOf(collation).getNextStartedActivity()).setup().get();

        RecyclerView list = list(activity, 0);
        check(list, 1);
        check(list, 2);
        // Here the button moves the ticked files into the backup folder instead of sharing them.
        activity.mTvBackUp.performClick();
        runBatch(activity);

        String backup = ImHelper.getBackupPathForIm(app, "com.whatsapp", LargeFileType.IMAGE.getKey());
        // a has left the media folder and now sits in the backup folder, as does b; c was not
        // ticked and stays.
        assertFalse(new File(media + "a.jpg").exists());
        assertTrue(new File(backup + "a.jpg").exists());
        assertTrue(new File(backup + "b.jpg").exists());
        assertTrue(oldest.exists());
        assertEquals(2, list(activity, 0).getAdapter().getItemCount());

        DataBackupAllActivity all = Robolectric.buildActivity(DataBackupAllActivity.class).setup().get();
        TestSupport.waitFor(() -> all.recyclerView.getAdapter() != null, 10000);
        all.recyclerView.measure(0, 0);
        all.recyclerView.layout(0, 0, 1000, 3000);
        // One date header followed by the two moved files.
        assertEquals(3, all.recyclerView.getAdapter().getItemCount());
        // The date comes from a.jpg's modification time, not the clock, so it stays right when the
        // seed time falls on the day before.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(new File(backup + "a.jpg").lastModified()));
        assertEquals(today, text(all.recyclerView, 0, R.id.tv));
        // a, the newest, is listed first under the header.
        assertEquals("a.jpg", text(all.recyclerView, 1, R.id.title));
        all.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(all).getNextStartedActivity();
        // Tapping a file opens it for viewing with the jpeg type.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/jpeg", open.getType());
        // The second entry of the type strip opens the file screen for videos.
        all.linearLayout.getChildAt(1).performClick();
        assertEquals(LargeFileType.VIDEO, shadowOf(all).getNextStartedActivity().getSerializableExtra(DataViewsActivity.TYPE_TAG));
    }
}
