/*
 * Supplies the Video list by passing the external video collection URI, with no query arguments,
 * to the inherited queryFiles.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.provider.MediaStore;

import com.lanriza.clean.entity.garbage.GarbageType;

import java.io.File;
import java.util.List;

/**
 * Videos that MediaStore lists on external storage.
 */
class ScannerVideoGarbage extends ScannerFilesGarbage {

    @Override
    public GarbageType getType() {
        return GarbageType.Video;
    }

    @Override
    List<File> getFiles() {
        return queryFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
    }
}
