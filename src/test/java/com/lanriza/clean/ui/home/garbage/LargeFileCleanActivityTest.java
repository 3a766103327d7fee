/*
 * Tests the large-file screen against files seeded on external storage and in the media store: it
 * groups the big files by type, shows their total, and deletes the checked files after a
 * confirmation dialog. Loading and deleting finish off the test's direct call path, so each step
 * waits with TestSupport.waitFor on the adapter, the row count or the button state before
 * asserting.
 */
package com.lanriza.clean.ui.home.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LargeFileCleanActivityTest {
    /**
     * A decimal megabyte; 12 + 11 of them are expected to show as "23 MB", so the screen formats
     * sizes in units of 1000.
     */
    static final long MB = 1000 * 1000;

    @Test
    public void listsBigFilesByGroupAndDeletesTheCheckedOnes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File video = TestSupport.file(new File(root, "Movies/trip.mp4"), 12 * MB);
        File song = TestSupport.file(new File(root, "Music/song.mp3"), 11 * MB);
        // At one MB this file is too small to be listed, leaving only the video and audio groups.
        File small = TestSupport.file(new File(root, "Download/notes.pdf"), MB);
        TestSupport.seedMedia(video.getPath(), "video/mp4", song.getPath(), "audio/mpeg",
                small.getPath(), "application/pdf");

        LargeFileCleanActivity activity = Robolectric.buildActivity(LargeFileCleanActivity.class).setup().get();
        // Four children for two groups of one file each, two rows per group.
        TestSupport.waitFor(() -> activity.foldViewAdapter != null && activity.recyclerView.getChildCount() == 4, 10000);

        assertEquals(2, activity.foldViewAdapter.getSectionDataList().size());
        assertEquals(LargeFileType.VIDEO, ((LargeData) activity.foldViewAdapter.getSectionDataList().get(0)).getType());
        assertEquals(LargeFileType.AUDIO, ((LargeData) activity.foldViewAdapter.getSectionDataList().get(1)).getType());
        assertEquals("23 MB", activity.textView.getText().toString());
        // The total also goes into the shared scan result in Config as 23000000 bytes.
        assertEquals(23 * MB, Config.get().getGarbageScanResult().getLargeFile());
        // Nothing is checked yet, so the delete button starts disabled.
        assertFalse(activity.onekey.isEnabled());

        // Child 1 is the first group's file row, the 12 MB video.
        activity.recyclerView.getChildAt(1).performClick();
        assertTrue(activity.onekey.isEnabled());
        activity.onekey.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Deletion starts only from the dialog's okView; the button turning disabled again marks
        // its end.
        dialog.findViewById(R.id.okView).performClick();
        TestSupport.waitFor(() -> !activity.onekey.isEnabled(), 10000);

        assertFalse(video.exists());
        assertTrue(song.exists() && small.exists());
        assertEquals(1, activity.foldViewAdapter.getSectionDataList().size());
        // The total falls to the song's 11 MB, and only the audio group remains.
        assertEquals("11 MB", activity.textView.getText().toString());
        // The deleted file no longer counts in the selection.
        TestSupport.waitFor(() -> activity.recyclerView.getChildCount() == 2, 10000);
        // Two clicks check and then uncheck the song; if the deleted video still counted as
        // checked, the button would stay enabled.
        activity.recyclerView.getChildAt(1).performClick();
        activity.recyclerView.getChildAt(1).performClick();
        assertFalse(activity.onekey.isEnabled());
    }

    @Test
    public void nothingFoundShowsTheEmptyStateWithAnAd() {
        // Called with no files, so the media store has no rows and nothing is found.
        TestSupport.seedMedia();
        LargeFileCleanActivity activity = Robolectric.buildActivity(LargeFileCleanActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.templateView.getVisibility() == View.VISIBLE, 10000);

        assertEquals(0, activity.foldViewAdapter.getItemCount());
        // With no rows, the total reads "0 B".
        assertEquals("0 B", activity.textView.getText().toString());
    }
}
