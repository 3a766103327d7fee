/*
 * Walks the Download folder with Traverser and hands the file list to ScannerFilesGarbage, which
 * groups and reports it as Download.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.os.Environment;

import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.smasher.FileTraverseCallback;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.kit.utils.DirectoryUtils;

import java.io.File;
import java.util.List;

/**
 * Files in the public Download folder of external storage, subfolders included.
 */
class ScannerDownloadGarbage extends ScannerFilesGarbage {

    @Override
    public GarbageType getType() {
        return GarbageType.Download;
    }

    @Override
    List<File> getFiles() {
        // The external storage root joined with the standard Download folder name.
        String path = DirectoryUtils.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        return Traverser.files(path, null, new FileTraverseCallback() {
            // Nothing is collected per file here, because the list Traverser.files returns is what
            // gets used.
            @Override
            public void onFileReuslt(File file) {
            }

            @Override
            public void onDirChange(File dir) {
                // doScanGarbage sets the listener before calling getFiles, so getListener is
                // non-null during the walk.
                getListener().onScanDirChange(dir.getAbsolutePath());
            }

            @Override
            public boolean isBreak() {
                // Polling the listener lets a cancelled scan stop the walk early.
                return getListener().isBreak();
            }
        });
    }
}
