/*
 * Writes a 1024-byte file into a new folder on external storage and wraps both in FileData. It
 * checks the reported length and the modification date at day precision. It then checks that
 * clean() leaves the folder while it still holds the file, deletes the file, and removes the
 * folder once it is empty.
 */
package com.lanriza.clean.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FileDataTest {

    @Test
    public void cleanDeletesAFileOnExternalStorageButNotAFolderThatHoldsFiles() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/old");
        // mkdirs returns false when the folder already exists, so this assertion also requires
        // storage that starts without it.
        assertTrue(dir.mkdirs());
        File file = new File(dir, "a.log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        FileData folder = new FileData(dir);
        FileData data = new FileData(file);
        assertEquals(1024, data.getFileLength());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(file.lastModified())), data.getLastModified());

        // The folder still holds a.log at this point, so it must survive this call; the order of
        // the three clean calls is what the test relies on.
        folder.clean();
        assertTrue(dir.exists());
        data.clean();
        assertFalse(file.exists());
        folder.clean();
        assertFalse(dir.exists());
    }
}
