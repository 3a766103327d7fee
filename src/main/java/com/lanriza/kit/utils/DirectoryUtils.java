package com.lanriza.kit.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Absolute paths, without a trailing separator; "" when the directory isn't available.
 */
public final class DirectoryUtils {

    private DirectoryUtils() {
    }

    private static String path(File dir) {
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public static String getExternalStorageDirectory() {
        return path(Environment.getExternalStorageDirectory());
    }

    /** e.g. /storage/emulated/0/Android/data/&lt;pkg&gt;/cache */
    public static String getApplicationExternalCacheDir(Context context) {
        return path(context.getExternalCacheDir());
    }

    /** e.g. /storage/emulated/0/Android/data/&lt;pkg&gt;/files */
    public static String getApplicationExternalFilesDir(Context context) {
        return path(context.getExternalFilesDir(null));
    }

    public static String getApplicationFilesDir(Context context) {
        return path(context.getFilesDir());
    }
}
