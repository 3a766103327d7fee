package com.lanriza.clean.db;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.kit.livedatas.LiveDataBus;
import com.lanriza.kit.utils.Logger;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//扫描结果
@Entity
public class GarbageScanResult {
    @Id
    private Long id;
    // 最大文件
    private long largeFile;
    // 图片
    private long image;
    // 无用apk
    private long uselessApk;
    //普通垃圾
    private long generalGarbageSize;
    //上一次扫描普通垃圾的时间戳
    private long lastScanGeneralGarbageTimestamp;
    //上一次清理普通垃圾的时间戳
    private long lastCleanGeneralGarbageTimestamp;

    @Generated(hash = 1163817919)
    public GarbageScanResult(Long id, long largeFile, long image, long uselessApk, long generalGarbageSize,
                             long lastScanGeneralGarbageTimestamp, long lastCleanGeneralGarbageTimestamp) {
        this.id = id;
        this.largeFile = largeFile;
        this.image = image;
        this.uselessApk = uselessApk;
        this.generalGarbageSize = generalGarbageSize;
        this.lastScanGeneralGarbageTimestamp = lastScanGeneralGarbageTimestamp;
        this.lastCleanGeneralGarbageTimestamp = lastCleanGeneralGarbageTimestamp;
    }

    @Generated(hash = 2116529992)
    public GarbageScanResult() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLargeFile() {
        return this.largeFile;
    }

    public void updateLargeFile(long largeFile) {
        this.largeFile = largeFile;
        DbHelper.update(this);
    }

    public long getImage() {
        return this.image;
    }

    public void updateImage(long image) {
        this.image = image;
        DbHelper.update(this);
    }

    public long getUselessApk() {
        return this.uselessApk;
    }

    public void updateUselessApk(long uselessApk) {
        this.uselessApk = uselessApk;
        DbHelper.update(this);
    }


    public void setLargeFile(long largeFile) {
        this.largeFile = largeFile;
    }

    public void setImage(long image) {
        this.image = image;
    }

    public void setUselessApk(long uselessApk) {
        this.uselessApk = uselessApk;
    }

    public long getLastScanGeneralGarbageTimestamp() {
        return lastScanGeneralGarbageTimestamp;
    }

    public void setLastScanGeneralGarbageTimestamp(long lastScanGeneralGarbageTimestamp) {
        this.lastScanGeneralGarbageTimestamp = lastScanGeneralGarbageTimestamp;
    }

    public long getLastCleanGeneralGarbageTimestamp() {
        return lastCleanGeneralGarbageTimestamp;
    }

    public void setLastCleanGeneralGarbageTimestamp(long lastCleanGeneralGarbageTimestamp) {
        this.lastCleanGeneralGarbageTimestamp = lastCleanGeneralGarbageTimestamp;
    }

    public boolean hasGeneralGarbageNeedClean() {
        long scanGarbageSize = getGeneralGarbageSize();
        Logger.d("lastScanGeneralGarbageTimestamp>>" + lastScanGeneralGarbageTimestamp);
        Logger.d("lastCleanGeneralGarbageTimestamp>>" + lastCleanGeneralGarbageTimestamp);
        Logger.d("scanGarbageSize>>" + scanGarbageSize);
        return (lastScanGeneralGarbageTimestamp > 0 && lastScanGeneralGarbageTimestamp > lastCleanGeneralGarbageTimestamp) && scanGarbageSize > 0;
    }

    public long getGeneralGarbageSize() {
        return this.generalGarbageSize;
    }

    public void setGeneralGarbageSize(long generalGarbageSize) {
        this.generalGarbageSize = generalGarbageSize;
    }

    public void setGarbageSize(GarbageType garbageType, long size) {

        Logger.e("保存%s垃圾-%d", garbageType.name(), size);

        switch (garbageType) {
            case General:
                setGeneralGarbageSize(size);
                LiveDataBus.get().with("home_care_garbage_scan_change").postValue(new MGEvent(0, garbageType));
                break;
            case LargeFile: {
                setLargeFile(size);
                LiveDataBus.get().with("home_large_file_garbage_scan_change").postValue(new MGEvent(0, garbageType));
                break;
            }
            default:
                break;
        }
        DbHelper.update(this);
    }

    public void saveSannGeneralGarbageInfo(GarbageType garbageType, long size) {
        setLastScanGeneralGarbageTimestamp(System.currentTimeMillis());
        setGarbageSize(garbageType, size);
    }

    public void saveCleanGeneralGarbageInfo(long size) {
        setLastCleanGeneralGarbageTimestamp(System.currentTimeMillis());
        setGarbageSize(GarbageType.General, size);
    }

    public boolean isGeneralGarbageInAtRiskState() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastCleanGeneralGarbageTimestamp = getLastCleanGeneralGarbageTimestamp();
        long criticalStatusThresholdTimestamp = Config.get().getFlavors().getKeepExcellentIntervalTimestamp();
        return lastCleanGeneralGarbageTimestamp == 0L ||
                lastCleanGeneralGarbageTimestamp > 0 && currentTimeMillis - lastCleanGeneralGarbageTimestamp > criticalStatusThresholdTimestamp;
    }

}
