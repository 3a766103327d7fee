/*
 * Supplies the MediaStore audio query to the ScannerFilesGarbage flow, which groups the results by
 * folder and reports them as Audio.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.provider.MediaStore;

import com.lanriza.clean.entity.garbage.GarbageType;

import java.io.File;
import java.util.List;

/**
 * Audio files that MediaStore lists on external storage.
 */
class ScannerAudioGarbage extends ScannerFilesGarbage {

    @Override
    public GarbageType getType() {
        return GarbageType.Audio;
    }

    @Override
    List<File> getFiles() {
        // Null query args take the plain query path with no selection, so every listed row is
        // returned.
        return queryFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
    }
}
