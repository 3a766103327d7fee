/*
 * Runs a chain of garbage scanners and groups everything they report into one GarbageSet per
 * GarbageType. scan fills a queue of scanners for the chosen category, and startGarbageScan pops
 * and runs the head with subTypeScannerListener. Each scanner's onComplete lands back in that
 * listener, which starts the next scanner unless the outer listener asks to break. Found items are
 * grouped in garbageMap, and every event is also forwarded to the listener given through
 * setListener. No shown method clears the queue or the map, so both carry over between calls.
 */
package com.lanriza.clean.entity.garbage.scan;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScannerGarbage {

    /**
     * Queue of scanners still to run; startGarbageScan takes from index 0, so scanners run in the
     * order they were added. Scanners left over after a break stay here and run first in the next
     * chain.
     */
    List<IScannerGarbage> scannerGarbageList = new ArrayList<>();

    /**
     * A LinkedHashMap keeps the order in which each type first reported an item, and that becomes
     * the order of the returned list.
     */
    Map<GarbageType, GarbageSet> garbageMap = new LinkedHashMap<>();

    private ScanGarbageListener mListener;

    /**
     * Only General, Ai and More enqueue scanners; for any other type nothing is added and only
     * leftover scanners run. In General the memory scanner is appended last, and only when the
     * flavor flag asks for it.
     */
    public List<GarbageSet> scan(GarbageType type) {
        switch (type) {
            case General:
                scannerGarbageList.add(new ScannerCacheGarbage());
                scannerGarbageList.add(new ScannerUninstallGarbage());
                scannerGarbageList.add(new ScannerAdGarbage());
                scannerGarbageList.add(new ScannerApkGarbage());
                if (Config.get().getFlavors().isNeedScanMemoryGarbageForGeneral()) {
                    scannerGarbageList.add(new ScannerMemoryGarbage());
                }
                break;
            case Ai:
                scannerGarbageList.add(new ScannerAppSpecialGarbage());
                scannerGarbageList.add(new ScannerLargeFileGarbage());
                scannerGarbageList.add(new ScannerApkGarbage());
                scannerGarbageList.add(new ScannerUninstallGarbage());
                scannerGarbageList.add(new ScannerDownloadGarbage());
                scannerGarbageList.add(new ScannerRecycleBinGarbage());
                break;
            case More:
                scannerGarbageList.add(new ScannerApkGarbage());
                scannerGarbageList.add(new ScannerPhotoGarbage());
                scannerGarbageList.add(new ScannerScreenShotsGarbage());
                scannerGarbageList.add(new ScannerVideoGarbage());
                scannerGarbageList.add(new ScannerAudioGarbage());
                break;
        }
        return startGarbageScan();
    }

    /**
     * Runs one scanner outside the queue; the type must be LargeFile, AppSpecial or Cache, the
     * only cases that create a scanner. Returns the grouped set for the scanner's type, or a new
     * empty set when it reported nothing. Its completion also goes through subTypeScannerListener,
     * so any scanners still queued are started too.
     */
    public GarbageSet scannSingle(GarbageType type) {
        IScannerGarbage scannerGarbage=null;
        switch (type) {
            case LargeFile:
                scannerGarbage =  new ScannerLargeFileGarbage();
                break;
            case AppSpecial:
                scannerGarbage =  new ScannerAppSpecialGarbage();
                break;
            case Cache:
                scannerGarbage =   new ScannerCacheGarbage();
                break;
        }
        scannerGarbage.doScanGarbage(subTypeScannerListener);
        GarbageSet garbageSet = garbageMap.get(scannerGarbage.getType());
        return garbageSet == null ? new GarbageSet(scannerGarbage.getType()) : garbageSet;
    }

    /**
     * Each call starts only the head scanner; the rest run through onComplete re-entering this
     * method, so for scanners that finish synchronously the outermost call returns after the whole
     * chain. Lists built by the nested calls are discarded.
     */
    private List<GarbageSet> startGarbageScan() {
        if (scannerGarbageList.size() > 0) {
            scannerGarbageList.remove(0).doScanGarbage(subTypeScannerListener);
        }
        List<GarbageSet> result = new ArrayList<>(garbageMap.values());
        //把内存垃圾移到第一位
        if (!result.isEmpty() && Config.get().getFlavors().isNeedScanMemoryGarbageForGeneral()
                && result.get(result.size() - 1).getType() == GarbageType.Memory) {
            GarbageSet garbageSet = result.get(result.size() - 1);
            result.remove(result.size() - 1);
            result.add(0, garbageSet);
        }
        return result;
    }

    private ScanGarbageListener subTypeScannerListener = new ScanGarbageListener() {
        @Override
        public void onScanDirChange(String dir) {
            if (mListener != null) {
                mListener.onScanDirChange(dir);
            }
        }

        @Override
        public void onScanGarbage(final IGarbage garbage) {
            // The set is created on the first item of a type and appended to afterwards; the item
            // is forwarded to the outer listener either way.
            GarbageSet garbageSet = garbageMap.get(garbage.getType());
            if (garbageSet == null) {
                garbageSet = new GarbageSet(garbage.getType());
                garbageSet.addGarbage(garbage);
                garbageMap.put(garbage.getType(), garbageSet);
            } else {
                garbageSet.addGarbage(garbage);
            }
            if (mListener != null) {
                mListener.onScanGarbage(garbage);
            }
        }

        @Override
        public void onComplete(GarbageType type) {
            // Forwarding comes before the continue check, so the outer listener sees this type
            // finish before the next scanner starts; without a listener the chain always runs to
            // the end.
            if (mListener != null) {
                mListener.onComplete(type);
            }
            //如果为false 继续扫描 如果为true 中断扫描
            if (mListener == null || !mListener.isBreak()) {
                startGarbageScan();
            }

        }

        @Override
        public boolean isBreak() {
            // Without an outer listener, scanners are never told to stop.
            return mListener == null ? false : mListener.isBreak();
        }

    };

    public void setListener(ScanGarbageListener listener) {
        mListener = listener;

    }

}
