/*
 * Tests the photo-clean screen: seeded images are sorted into three result categories, the third
 * of which collects files with identical content, and clicking a category's check view opens
 * PhotoCleanFilterActivity, where checked images are deleted after a confirmation dialog. The
 * filter screen is built from the Intent the first activity starts, and its deletions show up in
 * the first activity's results. grid and deleteChecked wrap the waits these asynchronous steps
 * need.
 */
package com.lanriza.clean.ui.home.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class PhotoCleanActivityTest {

    @Test
    public void findsScreenshotBigAndDuplicateImagesAndDeletesACategory() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File shot = TestSupport.file(new File(root, "Pictures/Screenshots/shot.png"), 30000);
        // The 6000000-byte image is expected as the first file of the second category, key_362.
        File big = TestSupport.file(new File(root, "DCIM/Camera/big.jpg"), 6000000);
        File copy1 = TestSupport.file(new File(root, "DCIM/Camera/a.jpg"), 40000);
        File copy2 = TestSupport.file(new File(root, "Download/a.jpg"), 40000);
        // Three files of equal length, in two folders, are expected together as the third
        // category's three files.
        File copy3 = TestSupport.file(new File(root, "Download/b.jpg"), 40000);
        // Same length as the copies, other bytes: not a duplicate.
        File other = TestSupport.file(new File(root, "Download/c.jpg"), 40000);
        try (RandomAccessFile raf = new RandomAccessFile(other, "rw")) {
            // Overwrites only the first byte and keeps the length at 40000, so comparing lengths
            // alone would not tell this file apart from the copies.
            raf.write(1);
        }
        TestSupport.seedMedia(shot.getPath(), "image/png", big.getPath(), "image/jpeg", copy1.getPath(), "image/jpeg",
                copy2.getPath(), "image/jpeg", copy3.getPath(), "image/jpeg", other.getPath(), "image/jpeg");

        PhotoCleanActivity activity = Robolectric.buildActivity(PhotoCleanActivity.class).setup().get();
        // Three rows, one per category.
        TestSupport.waitFor(() -> activity.results != null && activity.mRecyclerView.getChildCount() == 3, 10000);
        assertEquals(R.string.key_377, activity.results.get(0).getName());
        assertEquals(shot, activity.results.get(0).getDatas().get(0).get(0).getData());
        assertEquals(R.string.key_362, activity.results.get(1).getName());
        assertEquals(big, activity.results.get(1).getDatas().get(0).get(0).getData());
        assertEquals(R.string.key_376, activity.results.get(2).getName());
        assertEquals(3, activity.results.get(2).getFilesSize());

        // Robolectric records the started Intent instead of launching it, so the test replays it
        // into a new controller for the filter screen.
        activity.mRecyclerView.getChildAt(2).findViewById(R.id.check).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PhotoCleanFilterActivity filter = Robolectric.buildActivity(PhotoCleanFilterActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.key_376), filter.getTitle().toString());
        // The clean button stays invisible until an image is checked.
        assertEquals(View.INVISIBLE, filter.clean.getVisibility());
        // One image checked and deleted: the other two stay, and checking one of them is not "all".
        grid(filter, 3).getChildAt(0).findViewById(R.id.check).performClick();
        deleteChecked(filter);
        // Which copy went depends on the grid's order, so only the number left is checked.
        assertEquals(2, (copy1.exists() ? 1 : 0) + (copy2.exists() ? 1 : 0) + (copy3.exists() ? 1 : 0));
        grid(filter, 2).getChildAt(0).findViewById(R.id.check).performClick();
        // With one of the two images checked, the menu title stays key_370; after action_check
        // checks both it becomes key_66.
        assertEquals(filter.getString(R.string.key_370), filter.menuItem.getTitle().toString());

        shadowOf(filter).clickMenuItem(R.id.action_check);
        assertEquals(filter.getString(R.string.key_66), filter.menuItem.getTitle().toString());
        deleteChecked(filter);

        assertFalse(copy1.exists() || copy2.exists() || copy3.exists());
        assertTrue(shot.exists() && big.exists() && other.exists());
        // The first activity's third category is emptied by the deletions made on the filter
        // screen.
        assertEquals(0, activity.results.get(2).getFilesSize());
    }

    /** The day group's grid, once it shows this many images. */
    static RecyclerView grid(PhotoCleanFilterActivity filter, int images) {
        // A one-element array because the lambda can only capture effectively final locals; the
        // wait condition stores the inner grid as a side effect and passes once it holds the
        // expected number of images.
        RecyclerView[] grid = new RecyclerView[1];
        TestSupport.waitFor(() -> filter.mRecyclerView.getChildCount() > 0
                && (grid[0] = filter.mRecyclerView.getChildAt(0).findViewById(R.id.list)).getChildCount() == images, 10000);
        return grid[0];
    }

    static void deleteChecked(PhotoCleanFilterActivity filter) {
        assertEquals(View.VISIBLE, filter.clean.getVisibility());
        filter.clean.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okView).performClick();
        // The clean button hiding again is taken as the end of the deletion.
        TestSupport.waitFor(() -> filter.clean.getVisibility() == View.INVISIBLE, 10000);
    }
}
