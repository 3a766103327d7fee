/*
 * Tests PhotoViewModel.compressImages on real JPEG files: each compressed copy is written next to
 * its original as base name + "_zl_compressed_" + the level's mark + ".jpg", and the first
 * argument decides whether the original is kept. The work finishes off the calling thread, so each
 * test waits until the count LiveData reaches the number of files handled.
 */
package com.lanriza.clean.ui.home.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lanriza.clean.TestSupport;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.smasher.ImageCompressLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewModelTest {

    @Test
    public void compressingWritesASmallerCopyAndKeepsOrDeletesTheOriginal() throws Exception {
        File kept = photo("DCIM/Camera/kept.jpg", 400, 300);
        File dropped = photo("DCIM/Camera/dropped.jpg", 400, 300);
        PhotoViewModel viewModel = new PhotoViewModel();

        viewModel.compressImages(true, Arrays.asList(new FileData(kept)), ImageCompressLevel.HIGH);
        TestSupport.waitFor(() -> Integer.valueOf(1).equals(viewModel.getCountLiveData().getValue()), 10000);
        // E.g. kept.jpg at HIGH becomes kept_zl_compressed_ plus HIGH's mark plus .jpg, in the
        // same folder.
        File copy = new File(kept.getParent(), "kept_zl_compressed_" + ImageCompressLevel.HIGH.getMark() + ".jpg");
        assertTrue(kept.exists());
        assertTrue(copy.length() > 0 && copy.length() < kept.length());

        // Resetting the count keeps the next wait from passing on the first run's value of 1.
        viewModel.getCountLiveData().setValue(0);
        // With false the original is deleted once its copy is written.
        viewModel.compressImages(false, Arrays.asList(new FileData(dropped)), ImageCompressLevel.LOW);
        TestSupport.waitFor(() -> Integer.valueOf(1).equals(viewModel.getCountLiveData().getValue()), 10000);
        assertFalse(dropped.exists());
        assertTrue(new File(dropped.getParent(), "dropped_zl_compressed_" + ImageCompressLevel.LOW.getMark() + ".jpg").exists());
    }

    @Test
    public void anUndecodableImageIsKeptAndATinyOneIsStillCompressed() throws Exception {
        // These 1000 bytes are not a JPEG, so decoding fails; the file is kept, yet it still
        // counts towards the total of 2.
        File broken = TestSupport.file(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/broken.jpg"), 1000);
        // At 60x40 the image is very small and is still compressed and replaced.
        File tiny = photo("DCIM/Camera/tiny.jpg", 60, 40);
        PhotoViewModel viewModel = new PhotoViewModel();

        viewModel.compressImages(false, Arrays.asList(new FileData(broken), new FileData(tiny)), ImageCompressLevel.HIGH);
        TestSupport.waitFor(() -> Integer.valueOf(2).equals(viewModel.getCountLiveData().getValue()), 10000);
        assertTrue(broken.exists());
        assertFalse(tiny.exists());
        assertTrue(new File(tiny.getParent(), "tiny_zl_compressed_" + ImageCompressLevel.HIGH.getMark() + ".jpg").exists());
    }

    static File photo(String path, int width, int height) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Seed 1 makes the noise the same on every run; random pixels compress poorly, so the
        // quality-100 original is large enough for the compressed copy to come out smaller.
        Random random = new Random(1);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Alpha is forced to fully opaque; nextInt(0xffffff) gives RGB values from 0 to
                // 0xfffffe.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
