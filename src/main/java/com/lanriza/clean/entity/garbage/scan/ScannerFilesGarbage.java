package com.lanriza.clean.entity.garbage.scan;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.garbage.FolderGarbage;
import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the deep-clean scanners: the files getFiles() finds are reported as one FolderGarbage per
 * parent folder, then the scan completes. Empty and whitelisted files are left out.
 */
abstract class ScannerFilesGarbage extends BaseScanGarbage {

    @Override
    public void doScanGarbage(ScanGarbageListener listener) {
        setListener(listener);
        Collection<String> whiteList = Config.get().getWhiteListPath();
        Map<String, List<File>> folders = new LinkedHashMap<>();
        for (File file : getFiles()) {
            if (listener.isBreak()) break;
            if (!file.isFile() || file.length() <= 0) continue;
            if (whiteList != null && whiteList.contains(file.getAbsolutePath())) continue;
            List<File> files = folders.get(file.getParent());
            if (files == null) {
                files = new ArrayList<>();
                folders.put(file.getParent(), files);
                listener.onScanDirChange(file.getParent());
            }
            files.add(file);
        }
        for (Map.Entry<String, List<File>> entry : folders.entrySet()) {
            listener.onScanGarbage(new FolderGarbage(getType(), new File(entry.getKey()).getName(), entry.getValue()));
        }
        listener.onComplete(getType());
    }

    abstract List<File> getFiles();

    /**
     * Files of the DATA column of the rows MediaStore lists under uri. queryArgs (API 26+) may be
     * null. A missing provider or a failing row ends the list early.
     */
    static List<File> queryFiles(Uri uri, Bundle queryArgs) {
        List<File> files = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = queryArgs == null
                    ? Utils.getApplicationByReflection().getContentResolver().query(uri, projection, null, null, null)
                    : Utils.getApplicationByReflection().getContentResolver().query(uri, projection, queryArgs, null);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) {
                    files.add(new File(path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return files;
    }
}
