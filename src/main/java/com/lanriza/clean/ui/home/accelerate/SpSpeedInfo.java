package com.lanriza.clean.ui.home.accelerate;

import java.io.Serializable;

/**
 * One app chosen for speed-up or power saving, with the time it was chosen (epoch milliseconds).
 * Lists of these are stored through SharedPreferencesUtils, which serializes them.
 */
public class SpSpeedInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String appName;
    private final String packageName;
    private final long speedTimeStamp;

    public SpSpeedInfo(String appName, String packageName, long speedTimeStamp) {
        this.appName = appName;
        this.packageName = packageName;
        this.speedTimeStamp = speedTimeStamp;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSpeedTimeStamp() {
        return speedTimeStamp;
    }
}
