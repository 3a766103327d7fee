package com.lanriza.clean.entity;

import com.lanriza.kit.utils.DirectoryUtils;

import java.io.File;

/**
 * A chat app from R.xml.im: its package and the folder its media is scanned in.
 */
public class ImInfo {
    private final String pkg;
    private final String scanPath;

    public ImInfo(String pkg, String scanPath) {
        this.pkg = pkg;
        this.scanPath = scanPath;
    }

    public String getPkg() {
        return pkg;
    }

    /**
     * The media folder as an absolute path: R.xml.im's path under external storage; "" when none.
     */
    public String getScanPath() {
        return scanPath.isEmpty() ? scanPath : DirectoryUtils.getExternalStorageDirectory() + File.separator + scanPath;
    }
}
