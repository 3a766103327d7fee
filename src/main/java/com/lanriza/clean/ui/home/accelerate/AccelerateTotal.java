/*
 * Holds total and used RAM in bytes along with their formatted text and a usage percentage.
 * AccelerateViewModel fills it and posts it on the event bus.
 */
package com.lanriza.clean.ui.home.accelerate;

import com.lanriza.kit.utils.StringUtil;

public class AccelerateTotal {
    private long ramTotalSize;
    private long ramUsedSize;
    private String ramTotalFormatSize;
    private String ramUsedFormatSize;
    private double persent;


    public long getRamTotalSize() {
        return ramTotalSize;
    }

    public void setRamTotalSize(long ramTotalSize) {
        this.ramTotalSize = ramTotalSize;
        // The formatted text is cached when the size is set, so the format getters return null
        // until then.
        this.ramTotalFormatSize = StringUtil.formatFileSize(ramTotalSize);
    }

    public long getRamUsedSize() {
        return ramUsedSize;
    }

    public void setRamUsedSize(long ramUsedSize) {
        this.ramUsedSize = ramUsedSize;
        this.ramUsedFormatSize = StringUtil.formatFileSize(ramUsedSize);
    }

    public String getRamTotalFormatSize() {
        return ramTotalFormatSize;
    }

    public String getRamUsedFormatSize() {
        return ramUsedFormatSize;
    }


    /**
     * Returns the stored primitive value boxed as a Double.
     */
    public Double getPersent() {
        return persent;
    }

    public void setPersent(double persent) {
        this.persent = persent;
    }
}
