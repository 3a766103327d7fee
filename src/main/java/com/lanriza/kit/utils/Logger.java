package com.lanriza.kit.utils;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Logcat output under one tag. A message is used as a format only when arguments follow it, so
 * plain texts holding '%' (paths) print as they are.
 */
public final class Logger {
    private static final String TAG = "Lanriza";

    private Logger() {
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void debugWithTag(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void errorWithTag(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Appends text to the file at path, creating it when missing. */
    public static void fileAppend(String path, String text) {
        try (Writer writer = new FileWriter(path, true)) {
            writer.write(text);
        } catch (IOException e) {
            Log.e(TAG, "fileAppend " + path, e);
        }
    }
}
