/*
 * Reads file lists from the device media index (all files, images only, or package archives) and
 * walks directory trees on disk to collect files for cleanup. Directory walks go through files and
 * childFiles, which descend depth-first, report each directory and file to an optional
 * FileTraverseCallback, and filter files with an optional FileCollecter before addFile applies the
 * size and whitelist checks. A directory whose name looks like a temp, cache, crash or TBS folder
 * marks its whole subtree as deletable. uninstallFiles reuses that walk on each per-app external
 * data folder whose package isExistPkg does not report. Any walk stops descending once the
 * callback's isBreak returns true.
 */
package com.lanriza.clean.smasher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.livedatas.LocalAppDataProvider;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Traverser {

    /**
     * These markers are compared against upper-cased directory names in isCanDeletedDirs; TBS must
     * match the whole name, the others match as substrings.
     */
    static final String CAN_DELETED_TEMP = "TEMP";
    static final String CAN_DELETED_TBS = "TBS";
    static final String CAN_DELETED_CACHE = "CACHE";
    static final String CAN_DELETED_CRASH = "CRASH";
    static final String CAN_DELETED__TBS = "_TBS";

    /**
     * Queries every external media-store file row with no filter or sort order, and keeps only
     * rows whose path is an existing, non-empty regular file. Each kept row becomes a FileData
     * holding its path, MIME type and parent folder name. Any exception ends the scan and returns
     * what was collected up to that point.
     */
    public static List<FileData> getFiles() {
        List<FileData> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection = null;
            String[] selectionArgs = null;

            Uri uri = MediaStore.Files.getContentUri("external");
            ContentResolver cr = Utils.getApplicationByReflection().getContentResolver();
            cursor = cr.query(uri, null, selection, selectionArgs, null);

            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));

                FileData data = new FileData(new File(path));
                data.setPath(path);
                if (mimeType == null) {
                    mimeType = "*/*";
                }
                data.setMimeType(mimeType);
                if (!data.getData().isDirectory() && data.getData().exists() && data.getData().length() > 0) {
                    // Only the innermost folder name is stored: a parent of "/sdcard/DCIM/Camera"
                    // gives "Camera".
                    data.setParent(getParentName(data.getData().getParent()));
                    files.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        Logger.d("scan files number=" + files.size());
        return files;
    }

    /**
     * Returns the text after the last separator; with no separator, lastIndexOf gives -1 and the
     * whole string comes back. A null argument throws.
     */
    public static String getParentName(String parentPath) {
        int index = parentPath.lastIndexOf(File.separatorChar);
        return parentPath.substring(index + 1);
    }

    /**
     * Collects every non-empty path in the images table without checking that the file exists,
     * then sorts the list newest first.
     */
    public static List<File> getImageFiles() {
        List<File> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = Utils.getApplicationByReflection().getContentResolver();
            cursor = contentResolver.query(imageUri, null,
                    null, null, null);

            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (!TextUtils.isEmpty(path)) {
                    files.add(new File(path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        if (!files.isEmpty()) {
            // Passing f2 before f1 to Long.compare gives descending lastModified order.
            Collections.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        }
        return files;
    }

    /**
     * Scans the same external files table as getFiles, but keeps only rows with the
     * package-archive MIME type whose file exists and is non-empty; the result is sorted newest
     * first.
     */
    public static List<File> getApkFiles() {
        List<File> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection = null;
            String[] selectionArgs = null;

            Uri uri = MediaStore.Files.getContentUri("external");
            ContentResolver cr = Utils.getApplicationByReflection().getContentResolver();
            cursor = cr.query(uri, null, selection, selectionArgs, null);

            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));

                if (!TextUtils.isEmpty(mimeType) && "application/vnd.android.package-archive".equals(mimeType)) {
                    File apk = new File(path);
                    if (apk.exists() && apk.length() > 0)
                        files.add(apk);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        if (!files.isEmpty()) {
            Collections.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        }
        return files;
    }

    /**
     * Example: "WebCache" upper-cases to "WEBCACHE", which contains CACHE, so it is true; "tbs"
     * equals TBS, so it is true; "mytbs" is false because only "_TBS" counts as a substring.
     */
    static boolean isCanDeletedDirs(File dir) {
        return dir.getName().toUpperCase().contains(CAN_DELETED_TEMP) || dir.getName().toUpperCase().contains(CAN_DELETED_CACHE) || dir.getName().toUpperCase().contains(CAN_DELETED_CRASH) || dir.getName().toUpperCase().contains(CAN_DELETED__TBS) || dir.getName().toUpperCase().equals(CAN_DELETED_TBS);
    }

    public static void uninstallFiles(Context context, FileTraverseCallback callback) {
        // Strips "<own package>/cache" from this app's external cache path to reach the shared
        // parent: ".../Android/data/com.a.b/cache" becomes ".../Android/data/".
        String pkgPathPrefix = DirectoryUtils.getApplicationExternalCacheDir(context).replace(context.getPackageName() + "/cache", "");
        File pkgParentDir = new File(pkgPathPrefix);
        if (!pkgParentDir.exists() || !pkgParentDir.isDirectory()) {
            return;
        }
        File[] pkgFiles = pkgParentDir.listFiles();
        if (pkgFiles == null || pkgFiles.length <= 0) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        // /Android/data/{包名}/ 下遍历文件夹
        for (int i = 0; i < pkgFiles.length; i++) {
            // Interruption is checked before each package folder; returning here skips all
            // remaining folders and their callbacks.
            if (callback != null && callback.isBreak()) {
                Logger.e("%s 被中断了", "扫描卸载垃圾");
                return;
            }
            File pkgDir = pkgFiles[i];
            if (pkgFiles != null) {
                // Removing the prefix leaves the bare folder name, which is then treated as a
                // package name.
                String pkgName = pkgFiles[i].getPath().replace(pkgPathPrefix, "");
                // Names with at least three dot-separated parts pass: "com.example.app" splits
                // into 3, while "com.x" gives 2 and is skipped.
                if (pkgName.split("\\.").length >= 3) {
                    if (LocalAppDataProvider.getInstance().isExistPkg(pm, pkgName) == null) {
                        // With a null collector, every non-empty, non-whitelisted file in the
                        // folder is gathered; with a null callback, nothing is reported per file,
                        // so the whole list is handed over at once.
                        List<File> leftoverFiles = files(pkgDir.getPath(), null, null);
                        if (callback != null && !leftoverFiles.isEmpty()) {
                            callback.onFileReuslt(leftoverFiles, pkgName);
                        }
                        // onDirChange fires for every unmatched package folder after its scan,
                        // even when no leftover files were found.
                        if (callback != null)
                            callback.onDirChange(pkgDir);
                    }
                }
            }
        }
    }

    /**
     * An empty path gives an empty list. Otherwise the root's own name sets the starting deletable
     * flag for the walk.
     */
    public static List<File> files(String path, FileCollecter collect, FileTraverseCallback callback) {
        List<File> files = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            return files;
        }
        File file = new File(path);
        childFiles(file, files, isCanDeletedDirs(file), collect, callback);
        return files;
    }

    static void childFiles(File dir, List<File> files, boolean canDeleted, FileCollecter collect, FileTraverseCallback callback) {
        if (dir == null || !dir.exists()) return;
        if (dir.isDirectory()) {
            if (callback != null) {
                if (callback.isBreak()) {
                    Logger.e("%s 被中断了", "扫描子文件");
                    return;
                }
                // Each directory is reported before its children. isBreak is checked only on
                // directories, so after an interrupt the loops of enclosing directories still pass
                // their remaining plain files on to the filter.
                callback.onDirChange(dir);
            }

            File[] dirFiles = dir.listFiles();
            if (dirFiles != null) {
                for (File childFile : dirFiles) {
                    if (childFile != null && childFile.exists()) {
                        // A true flag is inherited unchanged; otherwise the current directory's
                        // name is tested. Example: under root "x", the walk inside "x/Cache" tests
                        // "Cache", so "x/Cache/a.log" is flagged.
                        boolean isCanDeletedFile = canDeleted ? canDeleted : Traverser.isCanDeletedDirs(dir);
                        childFiles(childFile, files, isCanDeletedFile, collect, callback);
                    }
                }
            }
        } else {
            // The branches are exclusive and tried in order: deletable flag; format, size and date
            // all set; size only; date only; formats only. Example: a size of 1024 with a date set
            // but no formats takes the size branch, so the date is ignored. When no criterion is
            // set, nothing is collected.
            if (collect != null) {
                long size = collect.collectFileLength();
                GarbageCollectFormat[] collectFormats = collect.collectFormat();
                if (collect.collectCacheAndsoon() && canDeleted) {
                    addFile(dir, files, callback);
                } else if (collectFormats != null && collectFormats.length > 0 && size > 0 && collect.collectFileDate() > 0) {
                    if (containsFormat(collectFormats, dir) && dir.length() >= size && dir.lastModified() >= collect.collectFileDate()) {
                        addFile(dir, files, callback);
                    }
                } else if (size > 0) {
                    if (dir.length() >= size) {
                        addFile(dir, files, callback);
                    }
                } else if (collect.collectFileDate() > 0) {
                    if (dir.lastModified() >= collect.collectFileDate()) {
                        addFile(dir, files, callback);
                    }
                } else if (collectFormats != null && collectFormats.length > 0) {
                    if (containsFormat(collectFormats, dir)) {
                        addFile(dir, files, callback);
                    }
                }
            } else {
                // With no collector, every file is passed on to addFile.
                addFile(dir, files, callback);
            }
        }
    }

    /**
     * Zero-length files are dropped. Paths found in the whitelist by exact absolute-path match are
     * skipped. For each accepted file, the callback is told before the file is appended.
     */
    static void addFile(File file, List<File> files, FileTraverseCallback callback) {
        if (file.length() > 0) {
            String absolutePath = file.getAbsolutePath();
            // 已加入白名单，无需再加.
            if (Config.get().getWhiteListPath() != null && Config.get().getWhiteListPath().contains(absolutePath)) {
                Logger.e(absolutePath + "：" + "已加入白名单");
                return;
            }
            if (callback != null) {
                callback.onFileReuslt(file);
            }
            files.add(file);
        }
    }


    /**
     * Compares the file's extension with each format's getFormat value using case-sensitive String
     * equality; a file with no extension never matches.
     */
    static boolean containsFormat(GarbageCollectFormat[] collectFormats, File file) {
        String format = getFileFormat(file);
        if (TextUtils.isEmpty(format)) {
            return false;
        }
        List<String> formatStrings = new ArrayList<>();
        for (int i = 0; i < collectFormats.length; i++) {
            formatStrings.add(collectFormats[i].getFormat());
        }
        return formatStrings.contains(format);
    }

    /**
     * Returns the text after the last dot in the path only when it is at most 6 characters:
     * "x.jpeg" gives "jpeg", "x.backup1" gives null, and a path with no dot gives null.
     */
    public static String getFileFormat(File file) {
        String[] array = file.getPath().split("\\.");
        if (array.length > 1 && array[array.length - 1].length() <= 6) {
            return array[array.length - 1];
        }
        return null;
    }

    /**
     * Each default returns the value childFiles treats as unset (zero length, zero date, null
     * formats, false), so an implementation overrides only the criteria it needs.
     */
    public interface FileCollecter {

        default long collectFileLength() {
            return 0L;
        }

        default long collectFileDate() {
            return 0L;
        }

        default GarbageCollectFormat[] collectFormat() {
            return null;
        }

        default boolean collectCacheAndsoon() {
            return false;
        }
    }
}
