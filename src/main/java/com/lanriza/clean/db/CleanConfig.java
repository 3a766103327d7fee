package com.lanriza.clean.db;

import com.lanriza.clean.smasher.AutoCleanHelper;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//清理配置
@Entity
public class CleanConfig {
    @Id
    private Long id;
    // app使用时间
    private long useTimestamp;
    // 异常耗电
    private boolean abnormalPowerConsumption;

    // 自动安全检测
    private boolean automaticSafetyDetection;
    private long automaticSafetyDetectionTime;
    // 自动垃圾清理
    private boolean automaticGarbageClean;
    private long automaticGarbageCleanTime;
    //语言
    private String language;

    @Generated(hash = 898825577)
    public CleanConfig(Long id, long useTimestamp, boolean abnormalPowerConsumption, boolean automaticSafetyDetection,
                       long automaticSafetyDetectionTime, boolean automaticGarbageClean,
                       long automaticGarbageCleanTime, String language) {
        this.id = id;
        this.useTimestamp = useTimestamp;
        this.abnormalPowerConsumption = abnormalPowerConsumption;
        this.automaticSafetyDetection = automaticSafetyDetection;
        this.automaticSafetyDetectionTime = automaticSafetyDetectionTime;
        this.automaticGarbageClean = automaticGarbageClean;
        this.automaticGarbageCleanTime = automaticGarbageCleanTime;
        this.language = language;
    }

    @Generated(hash = 2133618970)
    public CleanConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getAbnormalPowerConsumption() {
        return this.abnormalPowerConsumption;
    }

    public void setAbnormalPowerConsumption(boolean abnormalPowerConsumption) {
        this.abnormalPowerConsumption = abnormalPowerConsumption;
        DbHelper.update(this);
    }

    public boolean getAutomaticSafetyDetection() {
        return this.automaticSafetyDetection;
    }

    public void setAutomaticSafetyDetection(boolean automaticSafetyDetection) {
        this.automaticSafetyDetection = automaticSafetyDetection;
        DbHelper.update(this);
    }

    public long getAutomaticSafetyDetectionTime() {
        return this.automaticSafetyDetectionTime;
    }

    public void setAutomaticSafetyDetectionTime(long automaticSafetyDetectionTime) {
        this.automaticSafetyDetectionTime = automaticSafetyDetectionTime;
        DbHelper.update(this);
    }

    public boolean getAutomaticGarbageClean() {
        return this.automaticGarbageClean;
    }

    public void setAutomaticGarbageClean(boolean automaticGarbageClean) {
        this.automaticGarbageClean = automaticGarbageClean;
        DbHelper.update(this);
        operateAutoClean(automaticGarbageClean);
    }

    public void operateAutoClean(boolean automaticGarbageClean) {
        if (automaticGarbageClean) {
            AutoCleanHelper.get().
                    turnOn();
        } else {
            AutoCleanHelper.get().
                    cancel();
        }
    }

    public long getAutomaticGarbageCleanTime() {
        return this.automaticGarbageCleanTime;
    }

    public void setAutomaticGarbageCleanTime(long automaticGarbageCleanTime) {
        this.automaticGarbageCleanTime = automaticGarbageCleanTime;
        DbHelper.update(this);
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
        DbHelper.update(this);
    }

    public long getUseTimestamp() {
        return this.useTimestamp;
    }

    public void setUseTimestamp(long useTimestamp) {
        this.useTimestamp = useTimestamp;
        DbHelper.update(this);
    }

    public int getUsedDays() {
        int pastDays = (int) ((System.currentTimeMillis() - useTimestamp) / (24 * 60 * 60 * 1000));
        return pastDays <= 0 ? 1 : pastDays;
    }

}
