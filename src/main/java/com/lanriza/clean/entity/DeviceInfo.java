/*
 * Takes a snapshot of RAM and storage figures from DeviceUtil, derives usage percentages from
 * them, and separately resolves a device identifier. Total RAM and both storage figures are read
 * once, at construction; only available RAM can be refreshed, through updateAvailableRam.
 */
package com.lanriza.clean.entity;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.BaseApplication;

import java.util.UUID;

public class DeviceInfo {
    private long availableRam;
    /**
     * Field initializers run before the constructor body, so totalRam is already set when
     * updateAvailableRam first runs.
     */
    private long totalRam = DeviceUtil.getRAMTotalMemorySize(BaseApplication.getInstance());
    private long totalRom;
    private long availableRom;
    private float batteryPower;
    private String cpuTemp;

    public DeviceInfo() {
        updateAvailableRam();
        totalRom = DeviceUtil.getROMTotalSize(BaseApplication.getInstance());
        availableRom = DeviceUtil.getROMAvailableSize(BaseApplication.getInstance());
    }

    public void updateAvailableRam() {
        availableRam = DeviceUtil.getRAMAvaialbeMemorySize(BaseApplication.getInstance());
    }

    public long getTotalRam() {
        return totalRam;
    }

    public long getAvailableRam() {
        return availableRam;
    }

    public long getTotalRom() {
        return totalRom;
    }

    public long getAvailableRom() {
        return availableRom;
    }

    /**
     * Used share as a percent: a total of 8000 with 2000 available gives 6000 * 100 / 8000 = 75.0.
     * Because the division is float, a zero total yields NaN or Infinity instead of throwing.
     */
    public float getRamUsageRate() {
        return (totalRam - availableRam) * 100.0F / totalRam;
    }

    public float getRomUsageRate() {
        return (totalRom - availableRom) * 100.0F / totalRom;
    }

    public static String getDeviceId(Context context){
        try {
            // The Play services lookup throws when called on the main thread or when the service
            // is unavailable, and any such exception goes to the fallback below.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the Android ID, then to a random UUID
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if(!TextUtils.isEmpty(androidId)){
                return androidId;
            }
            // A new random value is made each time, so this fallback differs between calls.
            return UUID.randomUUID().toString();
        }
    }
}
