package com.lanriza.clean.entity.garbage.scan;

import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.image.ScreenImageResults;
import com.lanriza.clean.smasher.Traverser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Images from MediaStore that lie in a Screenshots folder, the rule the photo screen uses too.
 */
class ScannerScreenShotsGarbage extends ScannerFilesGarbage {

    @Override
    public GarbageType getType() {
        return GarbageType.ScreenShots;
    }

    @Override
    List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (File file : Traverser.getImageFiles()) {
            if (file.getPath().contains(ScreenImageResults.SCREEN_FITER_TAG)) {
                files.add(file);
            }
        }
        return files;
    }
}
