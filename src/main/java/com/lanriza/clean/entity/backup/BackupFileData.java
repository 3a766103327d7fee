/*
 * Adds a LargeFileType to FileData, fixed at construction, plus an app name and package that stay
 * null until they are set.
 */
package com.lanriza.clean.entity.backup;

import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.entity.garbage.LargeFileType;

import java.io.File;

/**
 * A backed-up file with its type and the app it was backed up from.
 */
public class BackupFileData extends FileData {
    /**
     * Package-private, so classes in this package can read these fields without going through the
     * getters.
     */
    LargeFileType type;
    String appName;
    String pkg;

    public BackupFileData(File file, LargeFileType type) {
        super(file);
        this.type = type;
    }

    public LargeFileType getType() {
        return type;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
}
