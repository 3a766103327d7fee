/*
 * Holds a titled list of LargeFileData with an optional icon, a LargeFileType, and a flag for
 * whether the list groups files by app. The list starts empty, and callers fill it through
 * getData, which returns the live list.
 */
package com.lanriza.clean.entity.garbage;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ViewsData {
    List<LargeFileData> largeFileData = new ArrayList<>();
    LargeFileType type;
    boolean byApp;
    String title;
    Drawable icon;

    public void setByApp(boolean byApp) {
        this.byApp = byApp;
    }

    public ViewsData(String title) {
        this.title = title;
    }

    public ViewsData(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public List<LargeFileData> getData() {
        return largeFileData;
    }

    public LargeFileType getType() {
        return type;
    }

    public void setType(LargeFileType type) {
        this.type = type;
    }

    public boolean isByApp() {
        return byApp;
    }

    public String getTitle() {

        return title;

    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Sums the lengths on every call instead of caching them, so removed or deleted files are
     * reflected at once; an empty list gives 0.
     */
    public long getFileLength() {
        long size = 0;
        for (LargeFileData largeFileData : this.largeFileData) {
            size += largeFileData.getData().length();
        }
        return size;
    }
}
