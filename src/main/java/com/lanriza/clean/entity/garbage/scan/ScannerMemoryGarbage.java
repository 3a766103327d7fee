/*
 * Reports current RAM use as a single MemoryGarbage and then completes.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.content.Context;

import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.MemoryGarbage;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.clean.utils.Utils;

class ScannerMemoryGarbage extends BaseScanGarbage {
    Context mContext;

    @Override
    public void doScanGarbage(ScanGarbageListener listener) {
        mContext = Utils.getApplicationByReflection();
        setListener(listener);
        // Used memory is total minus available; with 4096 and 1536 in the same unit, 2560 is
        // reported.
        getListener().onScanGarbage(new MemoryGarbage(DeviceUtil.getRAMTotalMemorySize(mContext) - DeviceUtil.getRAMAvaialbeMemorySize(mContext)));
        listener.onComplete(getType());
    }

    @Override
    public GarbageType getType() {
        return GarbageType.Memory;
    }


}
