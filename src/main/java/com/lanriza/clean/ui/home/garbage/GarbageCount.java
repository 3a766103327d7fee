package com.lanriza.clean.ui.home.garbage;

import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.kit.utils.StringUtil;

/**
 * Running total of garbage sizes. addGarbage adds one item's size to the total.
 */
public class GarbageCount {
    private long totalGarbageSize;
    public GarbageCount() {

    }

    public void addGarbage(IGarbage garbage) {
        totalGarbageSize += garbage.getSize();
    }

    public String[] getTotalGarbageUnitSize() {
       return StringUtil.formatFileUnitSize(totalGarbageSize,1024);
    }

    public long getTotalGarbageSize(){
        return totalGarbageSize;
    }
}
