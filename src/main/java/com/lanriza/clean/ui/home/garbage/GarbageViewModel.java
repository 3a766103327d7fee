/*
 * Runs garbage scans and cleans off the main thread and hands their results to the screen.
 * startScan and scannSingle run a ScannerGarbage on an io thread and post the sets found to
 * mLiveData. During startScan, mScanGarbageListener adds each item found to a GarbageCount and
 * posts progress events on the live-data bus, and stopScan signals the scanner through isBreak.
 * recomputeSize and doClean post the size the user will clean, and doClean also posts the items
 * that survive the clean. Only startScan creates mGarbageCount, so it must run before the listener
 * receives items.
 */
package com.lanriza.clean.ui.home.garbage;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.entity.garbage.LargeFileGarbage;
import com.lanriza.clean.entity.garbage.scan.ScanGarbageListener;
import com.lanriza.clean.entity.garbage.scan.ScannerGarbage;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.utils.NotificationHelper;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.livedatas.SingleLiveData;
import com.lanriza.kit.utils.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GarbageViewModel extends BaseViewModel {

    private SingleLiveData<List<GarbageSet>> mLiveData;
    private GarbageCount mGarbageCount;
    /**
     * The scanner reads this through isBreak, and only stopScan writes it.
     */
    private boolean mIsBreak;

    public GarbageViewModel() {
        mLiveData = new SingleLiveData<>();
    }

    /**
     * Null until setNotifyerLiveData runs, and deleteLargeFiles reads it, so that call must come
     * first.
     */
    private SingleLiveData mNotifyerLiveData;

    public void setNotifyerLiveData() {
        this.mNotifyerLiveData = new SingleLiveData();
    }

    public SingleLiveData getNotifyerLiveData() {
        return mNotifyerLiveData;
    }

    public SingleLiveData<List<GarbageSet>> getLiveData() {
        return mLiveData;
    }

    public void startScan(GarbageType type) {
        // A fresh count for each scan, so onScanGarbage totals only this scan's items.
        mGarbageCount = new GarbageCount();
        ScannerGarbage scannerGarbage = new ScannerGarbage();
        scannerGarbage.setListener(mScanGarbageListener);
        Observable.just(type).map(
                type1 -> scannerGarbage.scan(type1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(garbageSets -> {
                    mLiveData.postValue(garbageSets);
                    long garbageSize = mGarbageCount.getTotalGarbageSize();
                    // Read before the save below, so the comparison is between the stored size and
                    // this scan's total.
                    long oldGarbageSize = Config.get().getGarbageScanResult().getGeneralGarbageSize();
                    Config.get().getGarbageScanResult().saveSannGeneralGarbageInfo(type, garbageSize);
                    // The state notification is rebuilt only when the stored size changed.
                    if (oldGarbageSize != garbageSize) {
                        BaseApplication application = BaseApplication.getInstance();
                        if (application != null) {
                            try {
                                NotificationHelper.generateStateNotification(application);
                            } catch (Throwable e) {
                                // the state notification is optional
                            }
                        }
                    }
                });
    }

    public void scannSingle(GarbageType type) {
        // No listener is set here, so this scan adds nothing to mGarbageCount and posts no
        // progress events through mScanGarbageListener.
        ScannerGarbage scannerGarbage = new ScannerGarbage();
        Observable.just(type)
                .map(garbageType -> scannerGarbage.scannSingle(garbageType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(garbageSet -> {
                    List<GarbageSet> garbageSets = new ArrayList<>();
                    long totalSize = 0;
                    // A missing or empty result posts an empty list and stores a size of 0 for the
                    // type.
                    if (garbageSet != null && garbageSet.getGarbageSet() != null && !garbageSet.getGarbageSet().isEmpty()) {
                        garbageSets.add(garbageSet);
                        for (GarbageSet set:garbageSets) {
                            totalSize += set.getCleanableSize();
                        }
                    }
                    mLiveData.postValue(garbageSets);
                    Config.get().getGarbageScanResult().setGarbageSize(type, totalSize);
                });
    }

    public void recomputeSize(List<GarbageSet> list) {
        long totalSize = 0;
        for (GarbageSet set:list) {
            // Sets marked clean-none add nothing. For sets of 10 MB and 5 MB with the second one
            // clean-none, 10 MB is posted as formatted text.
            if (!set.isCleanNone()){
                totalSize += set.getCleanableSize();
            }
        }
        getLiveDataBus().with("garbage_will_clean_size_change")
                .postValue(new MGEvent(0, StringUtil.formatFileSize(totalSize)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void startScanGeneral() {
        startScan(GarbageType.General);
    }

    public void stopScan() {
        mIsBreak = true;
    }

    public void deleteLargeFiles(LargeFileGarbage garbage) {
        // The emitter never emits or completes. Its only work is the clean and the notification, on
        // the main thread: clean changes the lists the screen shows, and the notifier refreshes it
        // in the same step.
        Observable.create(emitter -> {
            garbage.clean();
            getNotifyerLiveData().setValue(null);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private ScanGarbageListener mScanGarbageListener = new ScanGarbageListener() {

        @Override
        public void onScanDirChange(String dir) {
            getLiveDataBus().with("garbage_scan_dir_change").postValue(new MGEvent(0, dir));
        }

        @Override
        public void onScanGarbage(IGarbage garbage) {
            mGarbageCount.addGarbage(garbage);
            getLiveDataBus().with("garbage_scan_size_change")
                    .postValue(new MGEvent(0, mGarbageCount.getTotalGarbageUnitSize()));
        }

        @Override
        public void onComplete(GarbageType type) {
            // The general scan posts nothing here; its result arrives through startScan's
            // subscriber.
            if (type != GarbageType.General) {
                getLiveDataBus().with("garbage_scan_change").postValue(new MGEvent(type.ordinal()));
            }
        }

        @Override
        public boolean isBreak() {
            return mIsBreak;
        }
    };

    /**
     * Cleans every checked item of each set not marked clean-none on an io thread, as the scans run, then
     * posts what is left (the unchecked items, all still unchecked) with its size, as a scan would.
     */
    public void doClean(List<GarbageSet> list) {
        Observable.just(list).map(garbageSets -> {
            List<GarbageSet> left = new ArrayList<>();
            GarbageCount leftCount = new GarbageCount();
            for (GarbageSet garbageSet : garbageSets) {
                GarbageSet leftSet = new GarbageSet(garbageSet.getType());
                for (IGarbage in : garbageSet.getGarbageSet()) {
                    // A checked row is checked again first, so the files it counts (a large-file
                    // group's, the chat apps' media) are marked for its clean.
                    if (!garbageSet.isCleanNone() && in.isCleanable()) {
                        in.setCleanable(true);
                        in.clean();
                    }
                    // Only items still unchecked at this point are kept, so a cleaned item drops
                    // out of the result.
                    if (!in.isCleanable()) leftSet.addGarbage(in);
                }
                // The surviving set starts with nothing checked.
                leftSet.setCleanable(false);
                for (IGarbage in : leftSet.getGarbageSet()) leftCount.addGarbage(in);
                if (!leftSet.getGarbageSet().isEmpty()) left.add(leftSet);
            }
            // The remaining total is posted from the io thread, before the list itself reaches the
            // main thread.
            getLiveDataBus().with("garbage_scan_size_change").postValue(new MGEvent(0, leftCount.getTotalGarbageUnitSize()));
            return left;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    mLiveData.postValue(left);
                    // The size to clean is then recomputed from the remaining sets.
                    recomputeSize(left);
                });
    }
}
