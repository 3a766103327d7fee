/*
 * Parses an APK archive once at construction through PackageManager and keeps its label, icon and
 * file size for display.
 */
package com.lanriza.clean.entity.garbage;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.lanriza.clean.utils.PackageUtil;
import com.lanriza.kit.base.BaseApplication;

import java.io.File;

public class ApkInfo {

    private String name;
    private long size;
    private Drawable icon;
    private String path;


    public ApkInfo(String path){
        this.path = path;
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        // getPackageArchiveInfo returns null for a file it cannot parse; then name and icon stay
        // null and size stays 0, while path is still kept.
        PackageInfo pkg = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (pkg != null) {
            ApplicationInfo info = pkg.applicationInfo;
            File file = new File(path);
            PackageUtil.AppSnippet appSnippet = PackageUtil.getAppSnippet(BaseApplication.getInstance(), info, file);
            name = appSnippet.label.toString();
            icon = appSnippet.icon;
            // The size is read here once, so later changes to the file are not reflected.
            size = file.length();
        }
    }

    public String getPath() {
        return path;
    }


    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public Drawable getIcon() {
        return icon;
    }
}
