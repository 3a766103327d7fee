package com.lanriza.clean.utils;

import android.app.Application;
import android.webkit.MimeTypeMap;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Utils {

    /**
     * The running Application, taken from ActivityThread, so code without a Context can reach it.
     */
    public static Application getApplicationByReflection() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application", e);
        }
    }

    /**
     * Size with two decimals in the largest fitting unit, e.g. 1536 gives "1.50KB".
     */
    public static String bytes2kb(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /**
     * A copy ordered by key, largest first, so date keys such as "20240131" put the newest day first.
     */
    public static <V> Map<String, V> sortByKey(Map<String, V> map) {
        Map<String, V> sorted = new TreeMap<>((a, b) -> b.compareTo(a));
        sorted.putAll(map);
        return sorted;
    }

    /**
     * MIME type from the file extension, e.g. "image/jpeg" for "a.JPG"; null when unknown.
     */
    public static String getMimeTypeFromUrl(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.US));
    }
}
