/*
 * Finds backup files that installed social apps from Config keep under per-type backup folders
 * located by ImHelper, and wraps each one in a BackupFileData tagged with the app's label, icon
 * and package. scanSingle collects one LargeFileType into a single untitled group. scanAll walks
 * every type and groups files by the day they were last modified, with one BackupData per
 * yyyy-MM-dd key. Within every returned group, files are ordered newest first.
 */
package com.lanriza.clean.entity.backup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.ImInfo;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.clean.utils.ImHelper;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.livedatas.LocalAppDataProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScannerBackupFiles {
    /**
     * Shared by every scanAll call to turn a modification time into the day key used for grouping.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public BackupData scanSingle(LargeFileType type) {
        BackupData backupData = new BackupData("");
        Context   context = Utils.getApplicationByReflection();
        PackageManager  pm = context.getPackageManager();
        for (ImInfo app : Config.get().getSocialAppList()) {
            PackageInfo packageInfo = LocalAppDataProvider.getInstance().getPackageInfo(app.getPkg());
            // Apps that the local package provider does not know, or that have no scan path
            // configured, are skipped.
            if (packageInfo == null || TextUtils.isEmpty(app.getScanPath())) continue;
            String name = packageInfo.applicationInfo.loadLabel(pm).toString();
            Drawable icon = null;
            // If the icon cannot be loaded it stays null, and the app's files are still listed.
            try {
                icon = pm.getApplicationIcon(app.getPkg());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            for (File file : Traverser.files(ImHelper.getBackupPathForIm(context,app.getPkg(),type.getKey()), null, null)) {
                BackupFileData data = new BackupFileData(file, type);
                data.setAppName(name);
                data.setIcon(icon);
                data.setPkg(app.getPkg());
                backupData.getData().add(data);
            }
        }

        // Long.compare with the operands swapped sorts in descending order: for times 100 and 200
        // the comparison is compare(200, 100) = 1, so the file at 200 comes first.
        if(!backupData.getData().isEmpty())
            Collections.sort(backupData.getData(), (o1, o2) -> {
                return Long.compare(o2.lastModified(), o1.lastModified());
            });
        return backupData;
    }


    public List<BackupData> scanAll() {
        Context   context = Utils.getApplicationByReflection();
        PackageManager  pm = context.getPackageManager();
        Map<String, BackupData> backupDataMap = new LinkedHashMap<>();

        for (ImInfo app : Config.get().getSocialAppList()) {
            PackageInfo packageInfo = LocalAppDataProvider.getInstance().getPackageInfo(app.getPkg());
            if (packageInfo == null || TextUtils.isEmpty(app.getScanPath())) continue;
            String name = packageInfo.applicationInfo.loadLabel(pm).toString();
            Drawable icon = null;
            try {
                icon = pm.getApplicationIcon(app.getPkg());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Every LargeFileType is scanned; APK has no backup folder, so it finds nothing.
            for (int i = 0; i < LargeFileType.values().length; i++) {
                for (File file : Traverser.files(ImHelper.getBackupPathForIm(context,app.getPkg(),LargeFileType.values()[i].getKey()), null, null)) {
                    // Files from different apps and types that were modified on the same day share
                    // one key, so they land in the same group.
                    String key = format.format(new Date(file.lastModified()));
                    // A group is created only when a file arrives, so every group in the map holds
                    // at least one file.
                    if(!backupDataMap.containsKey(key)){
                        backupDataMap.put(key, new BackupData(key));
                    }
                    BackupFileData data = new BackupFileData(file, LargeFileType.values()[i]);
                    data.setAppName(name);
                    data.setIcon(icon);
                    data.setPkg(app.getPkg());

                    backupDataMap.get(key).getData().add(data);
                }
            }
        }
        List<BackupData> backupDataList = new ArrayList<>();

        // The order of groups in the result follows the map returned by Utils.sortByKey.
        Map<String, BackupData> sortByKey = Utils.sortByKey(backupDataMap);
        for (Map.Entry<String, BackupData> entry : sortByKey.entrySet()) {
            if(!entry.getValue().getData().isEmpty()) {
                Collections.sort(entry.getValue().getData(), (o1, o2) -> {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                });
                backupDataList.add(entry.getValue());
            }
        }

        return backupDataList;
    }
}
