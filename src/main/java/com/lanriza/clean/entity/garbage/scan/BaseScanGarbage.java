package com.lanriza.clean.entity.garbage.scan;

/**
 * Keeps the listener of the running scan, so the traversal callbacks of a scanner can report to it
 * and poll its break flag.
 */
abstract class BaseScanGarbage implements IScannerGarbage {
    private ScanGarbageListener listener;

    public void setListener(ScanGarbageListener listener) {
        this.listener = listener;
    }

    public ScanGarbageListener getListener() {
        return listener;
    }
}
