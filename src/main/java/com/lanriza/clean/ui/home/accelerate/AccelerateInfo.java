/*
 * Adds selection state and one day's usage figures to LocalAppBean for an app in the acceleration
 * list. AccelerateMgr fills the timestamps and the foreground total from UsageStats values, in
 * milliseconds.
 */
package com.lanriza.clean.ui.home.accelerate;

import com.lanriza.kit.bean.LocalAppBean;

public class AccelerateInfo extends LocalAppBean {
    /**
     * Starts true, so every listed app is selected until the user unchecks it.
     */
    private boolean isChecked = true;
    private boolean isKeep = false;

    public long getFirstTimeStamp() {
        return firstTimeStamp;
    }

    public void setFirstTimeStamp(long firstTimeStamp) {
        this.firstTimeStamp = firstTimeStamp;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public long getTotalTimeInForeground() {
        return totalTimeInForeground;
    }

    public void setTotalTimeInForeground(long totalTimeInForeground) {
        this.totalTimeInForeground = totalTimeInForeground;
    }

    private long firstTimeStamp;
    private long lastTimeStamp;
    private long totalTimeInForeground;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isKeep() {
        return isKeep;
    }

    public void setKeep(boolean keep) {
        this.isKeep = keep;
    }
}
