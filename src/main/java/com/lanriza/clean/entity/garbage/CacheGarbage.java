/*
 * Holds one package's cache files, along with a cached total size and a last-update timestamp kept
 * for the caller.
 */
package com.lanriza.clean.entity.garbage;

import android.graphics.drawable.Drawable;

import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.util.List;

public class CacheGarbage extends AppGarbage<List<File>, Drawable> {
    private String pkg;
    long size;
    private long lastUpdateTime;
    public CacheGarbage(String pkg, List<File> data){
        super(data);
        this.pkg = pkg;
    }

    @Override
    public GarbageType getType() {
        return GarbageType.Cache;
    }



    @Override
    public long getSize() {
        // A size of 0 means not yet computed, so an empty or all-zero list is summed again on
        // every call.
        if(size != 0)
            return size;
        for (File file : this.getData()) {
            size+=file.length();
        }
        return size;
    }

    @Override
    public String getUnitSize() {
        return Utils.bytes2kb(getSize());
    }

    @Override
    public void clean() {
        if(!isCleanable())
            return;
        for (File file : this.getData()) {
            if(file.exists() && (file.canWrite())){
                // Keeps the cached total in step with the files: files of 100 and 50 bytes cache
                // 150, and deleting the 100-byte file leaves 50. If nothing was cached yet, the
                // next getSize sums afresh.
                if (size != 0) size -= file.length();
                file.delete();
            }
        }
    }

    public void  setLastUpdateTime(long lastUpdateTime){
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLastUsedTimeStamp(){
        return  lastUpdateTime;
    }

    public String getPackageName() {
        return pkg;
    }
}
