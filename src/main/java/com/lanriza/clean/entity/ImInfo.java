package com.lanriza.clean.entity;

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

    public String getScanPath() {
        return scanPath;
    }
}
