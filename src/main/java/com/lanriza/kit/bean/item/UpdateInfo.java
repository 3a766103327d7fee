package com.lanriza.kit.bean.item;

/**
 * A newer version of the app, as the update check answers it (Gson bean).
 */
public class UpdateInfo {
    private int versionCode;
    private String versionName;
    private String title;
    private String updateContent;

    public int getVersionCode() {
        return versionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
