/*
 * Callback that a scanner reports to: each entry found, each directory entered, completion of a
 * type, and whether to stop early.
 */
package com.lanriza.clean.entity.garbage.scan;

import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;

public interface ScanGarbageListener {
    void onScanGarbage(IGarbage garbage);

    void onScanDirChange(String msg);

    void onComplete(GarbageType type);

    boolean isBreak();
}
