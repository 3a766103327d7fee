package com.lanriza.clean.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

public class PackageUtil {

    /**
     * Label and icon of a package. The paths are pointed at apkFile first, so an APK that is not
     * installed still shows its own label and icon.
     */
    public static AppSnippet getAppSnippet(Context context, ApplicationInfo appInfo, File apkFile) {
        appInfo.sourceDir = apkFile.getAbsolutePath();
        appInfo.publicSourceDir = apkFile.getAbsolutePath();
        PackageManager pm = context.getPackageManager();
        return new AppSnippet(appInfo.loadLabel(pm), appInfo.loadIcon(pm));
    }

    public static class AppSnippet {
        public CharSequence label;
        public Drawable icon;

        public AppSnippet(CharSequence label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }
    }
}
