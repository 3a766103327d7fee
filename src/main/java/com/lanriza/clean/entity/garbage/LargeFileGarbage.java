/*
 * Treats a list of large-file groups, one LargeData per file type, as a single garbage entry.
 * getSize sums the lengths of all groups once and caches the total in size. clean deletes checked,
 * writable files and removes them from their group, then drops any group left empty. It also
 * lowers the cached total so that later getSize calls stay correct.
 */
package com.lanriza.clean.entity.garbage;

import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.List;

public class LargeFileGarbage extends AppGarbage<List<LargeData>, Drawable> {

    public LargeFileGarbage(List<LargeData> largeDataList) {
        super(largeDataList);
    }

    @Override
    public GarbageType getType() {
        return GarbageType.LargeFile;
    }


    long size;

    @Override
    public long getSize() {
        // A zero total counts as not yet computed, so an entry whose files really sum to 0 bytes
        // is summed again on every call.
        if (size != 0) return size;
        for (LargeData child : getData()) {
            size += child.getFileLength();
        }
        return size;
    }

    @Override
    public void clean() {
        Iterator<LargeData> it = getData().iterator();
        while (it.hasNext()) {
            LargeData largeData = it.next();
            Iterator<LargeFileData> iterator = largeData.getData().iterator();
            while (iterator.hasNext()){
                LargeFileData fileData = iterator.next();
                if (fileData.isCleanable() && fileData.getData().canWrite()) {
                    // The cached total is adjusted only once it has been computed; if getSize was
                    // never called, its first call sums only the files that remain.
                    if (size != 0) size -= fileData.getFileLength();
                    fileData.clean();
                    // Removing through the iterator lets the group's list shrink while it is being
                    // walked without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
            // A group is kept only while it still holds a file, so no empty type stays listed.
            if (largeData.getData().isEmpty()){
                it.remove();
            }
        }
    }

    /**
     * Checks or unchecks every file of every group with this one, so a checked row cleans all the
     * files it counts; the large files screen marks its files one by one instead.
     */
    @Override
    public void setCleanable(boolean cleanable) {
        super.setCleanable(cleanable);
        for (LargeData largeData : getData()) {
            for (LargeFileData fileData : largeData.getData()) {
                fileData.setCleanable(cleanable);
            }
        }
    }

    @Override
    public Drawable getIcon() {
        return null;
    }
}
