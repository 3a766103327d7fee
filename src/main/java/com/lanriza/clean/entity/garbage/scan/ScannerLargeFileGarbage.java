/*
 * Finds media-store files larger than 10 MiB, sorts them into the LargeFileType categories with an
 * icon each, and reports them as a single LargeFileGarbage followed by completion. getLargeFiles
 * walks every row of the external Files collection and classifies each file by its MIME type. It
 * polls the listener's isBreak on every row, so a stop request aborts the walk with an empty list.
 * Categories that stay empty are dropped, and the rest are ordered largest file first.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.LargeFileGarbage;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.utils.PackageUtil;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描大文件垃圾 大图片 大文件
 */
class ScannerLargeFileGarbage extends BaseScanGarbage {
    /**
     * 10 * 1024 * 1024 = 10485760 bytes; a file must be strictly longer, so one of exactly
     * 10485760 bytes is skipped.
     */
    final long largeLength = 10 * 1024 * 1024;
    Context context;

    @Override
    public void doScanGarbage(final ScanGarbageListener listener) {
        // The context and listener must be set before getLargeFiles, which reads both. The found
        // lists are reported as one item even when empty, and onComplete follows right after.
        context = Utils.getApplicationByReflection();
        setListener(listener);
        listener.onScanGarbage(new LargeFileGarbage(getLargeFiles()));
        listener.onComplete(getType());
    }

    @Override
    public GarbageType getType() {
        return GarbageType.LargeFile;
    }

    List<LargeData> getLargeFiles() {
        PackageManager pm = context.getPackageManager();
        // One LargeData per LargeFileType is created up front in enum order, so the lookup by key
        // in the loop finds a bucket for every type and the final list keeps enum order.
        Map<String, LargeData> resultMap = new LinkedHashMap<>();
        for (LargeFileType type : LargeFileType.values()) {
            resultMap.put(type.getKey(), new LargeData(type));
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null);
            while (cursor.moveToNext()) {
                // Checked once per row; returning here still closes the cursor in finally, and the
                // listener then receives an empty list.
                if (getListener() != null && getListener().isBreak()){
                    Logger.e("getLargeFiles 被中断。。。");
                    return Collections.emptyList();
                }
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                Logger.d("mimeType==" + mimeType);
                //mimeType不为空 并且文件大于10M的文件
                if (!TextUtils.isEmpty(mimeType) && !TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.length() > largeLength) {
                        // The MIME type is matched by substring in the order video, audio, image,
                        // apk, and the first match wins. Anything else counts as OTHER with the
                        // generic file icon, while video and image entries get no drawable.
                        LargeFileType type = LargeFileType.OTHER;
                        Drawable drawable = context.getResources().getDrawable(R.drawable.keepapp_ic_advertisingtrash_file);
                        if (mimeType.contains(LargeFileType.VIDEO.getKey())) {
                            type = LargeFileType.VIDEO;
                            drawable = null;
                        } else if (mimeType.contains(LargeFileType.AUDIO.getKey())) {
                            type = LargeFileType.AUDIO;
                            drawable = context.getResources().getDrawable(R.drawable.keepapp_ic_largefile_audio);
                        } else if (mimeType.contains(LargeFileType.IMAGE.getKey())) {
                            type = LargeFileType.IMAGE;
                            drawable = null;
                        } else if (mimeType.contains(LargeFileType.APK.getKey())) {
                            type = LargeFileType.APK;
                            // An APK whose archive cannot be parsed keeps the generic file icon.
                            PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                            if (packageArchiveInfo != null) {
                                // 这里仅仅取得程序的图标
                                ApplicationInfo appInfo = packageArchiveInfo.applicationInfo;
                                drawable = PackageUtil.getAppSnippet(BaseApplication.getInstance(), appInfo, file).icon;
                            }
                        }
                        resultMap.get(type.getKey()).getData().add(new LargeFileData(file, drawable));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while querying or reading rows is printed, and the files collected
            // before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<LargeData> result = new ArrayList<>();
        for (Map.Entry<String, LargeData> entry : resultMap.entrySet()) {
            if (!entry.getValue().getData().isEmpty()) {
                // Sorted by descending length, so files of 12 MB and 30 MB are listed with the 30
                // MB one first.
                Collections.sort(entry.getValue().getData(), (o1, o2) -> Long.compare(o2.getFileLength(), o1.getFileLength()));
                result.add(entry.getValue());
            }
        }
        return result;
    }

}
