package com.lanriza.clean.entity.garbage.scan;

import com.lanriza.clean.entity.garbage.GarbageType;

/**
 * One scanner of the ScannerGarbage queue. doScanGarbage reports each item through the listener and
 * must end with listener.onComplete(getType()), which starts the next scanner.
 */
interface IScannerGarbage {
    void doScanGarbage(ScanGarbageListener listener);

    GarbageType getType();
}
