package com.lanriza.clean.entity.garbage.scan;

import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lanriza.clean.entity.garbage.GarbageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Media files moved to the system trash (Android 11 and later), which stay on disk until they
 * expire. Older systems have no trash, so nothing is found there.
 */
class ScannerRecycleBinGarbage extends ScannerFilesGarbage {

    @Override
    public GarbageType getType() {
        return GarbageType.RecycleBin;
    }

    @Override
    List<File> getFiles() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return new ArrayList<>();
        }
        Bundle queryArgs = new Bundle();
        queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY);
        return queryFiles(MediaStore.Files.getContentUri("external"), queryArgs);
    }
}
