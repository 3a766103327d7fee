/*
 * Represents ad-related files found by a GarbageCollectAD, taking its display name from that
 * collector and showing a fixed drawable resource as its icon.
 */
package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;
import com.lanriza.clean.smasher.GarbageCollectAD;

import java.io.File;
import java.util.List;

public class AdGarbage extends Garbage<List<File>, Integer> {

    GarbageCollectAD collectAD;
    long size;

    public AdGarbage(GarbageCollectAD collectAD, List<File> files){
        super(files);
        this.collectAD = collectAD;
    }

    @Override
    public GarbageType getType() {
        return GarbageType.Ad;
    }

    @Override
    public String getName() {
        return collectAD.getName();
    }

    @Override
    public long getSize() {
        if(size != 0)
            return size;
        // Sums the current file lengths on each call; a file that no longer exists counts as 0.
        long totalSize = 0;
        for (File file : this.getData()) {
            totalSize+=file.length();
        }
        return totalSize;
    }

    @Override
    public void clean() {
        // Nothing is deleted while the item is unchecked; otherwise only existing, writable files
        // are removed, and the list itself is left unchanged.
        if(!isCleanable())
            return;
        for (File file : this.getData()) {
            if(file.exists() && file.canWrite())
                file.delete();
        }
    }

    @Override
    public Integer getIcon() {
        return R.drawable.keepapp_ic_advertisingtrash_file;
    }

}
