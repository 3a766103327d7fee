package com.lanriza.clean.ui.appmgr;

import com.lanriza.kit.bean.LocalAppBean;

/**
 * One app for the app manager: an installed package (UninstallViewModel) or an APK file on storage
 * (ApkFilesViewModel, which also sets filePath). size is in bytes; lastTimeStamp is the last update
 * time in milliseconds.
 */
public class AppInfo extends LocalAppBean {
    private long size;
    private long lastTimeStamp;
    private String filePath;
    private boolean selected;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
