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

    /**
     * e.g. /storage/emulated/0/Android/data/&lt;pkg&gt;/cache, in Android's layout under the external
     * storage directory: the junk scanners put other packages' names into it.
     */
    public static String getApplicationExternalCacheDir(Context context) {
        return getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/cache";
    }

    /** e.g. /storage/emulated/0/Android/data/&lt;pkg&gt;/files, as above */
    public static String getApplicationExternalFilesDir(Context context) {
        return getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files";
    }

    public static String getApplicationFilesDir(Context context) {
        return path(context.getFilesDir());
    }
}
