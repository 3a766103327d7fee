/*
 * Collects LargeFileData items of one LargeFileType and delegates its drawable, string and
 * description resources to that type.
 */
package com.lanriza.clean.entity.garbage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LargeData implements Serializable {
    LargeFileType type;
    List<LargeFileData> largeFileData = new ArrayList<>();

    public LargeData(LargeFileType type) {
        this.type = type;
    }

    public LargeFileType getType() {
        return type;
    }

    public List<LargeFileData> getData() {
        return largeFileData;
    }


    public int getDrawableRes(){
        return  type.getDrawableRes();
    }

    public int getStringRes(){
        return type.getStringRes();
    }

    public int getDescribeRes(){
        return type.getDescribe();
    }

    /**
     * Sums length() of each item's getData() on every call, without caching, so the total reflects
     * the items as they are at the moment of the call.
     */
    public long getFileLength() {
        long totalSize = 0;
        for (LargeFileData largeFileData : largeFileData) {
            totalSize+= largeFileData.getData().length();
        }
        return totalSize;
    }
}
