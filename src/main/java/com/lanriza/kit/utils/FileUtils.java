package com.lanriza.kit.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** A readable size, e.g. "1.5MB". */
    public static String bytes2kb(long bytes) {
        return StringUtil.formatFileSize(bytes);
    }

    /** Deletes the file, or the directory with everything in it. */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
