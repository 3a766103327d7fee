/*
 * Scans the social apps listed in Config for two kinds of junk and reports them together as one
 * AppSpecialGarbage. The cache pass builds one checked CacheGarbage per installed app from its
 * external cache and files directories and stores them under "CACHE". The files pass walks each
 * app's scan path, sorts the files into image, video, other and audio groups, newest first, and
 * stores one LargeFileGarbage under "FILES". Both passes fill the shared specialMap and read
 * imInfos, which doScanGarbage sets before calling them. Either pass returns early when the
 * listener asks to stop, which leaves its key out.
 */
package com.lanriza.clean.entity.garbage.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.ImInfo;
import com.lanriza.clean.entity.garbage.AppSpecialGarbage;
import com.lanriza.clean.entity.garbage.CacheGarbage;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.LargeFileGarbage;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.livedatas.LocalAppDataProvider;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 扫描常用Im 软件专清
 */
class ScannerAppSpecialGarbage extends BaseScanGarbage {
    /**
     * The keys are "CACHE" and "FILES", and a key is present only when its pass found something.
     * Because the map is a field, a later scan on the same instance replaces a key only if that
     * scan finds something again.
     */
    HashMap<String, List<IGarbage>> specialMap = new HashMap<>();
    Context mContext;

    @Override
    public void doScanGarbage(ScanGarbageListener listener) {
        mContext = Utils.getApplicationByReflection();
        setListener(listener);
        // imInfos must be set here before both passes, which iterate it without a null check.
        imInfos = Config.get().getSocialAppList();
        scannSpecialAppsCache();
        scannSpecialAppsFiles();
        // The combined entry is reported even when both passes found nothing, in which case its
        // map is empty.
        getListener().onScanGarbage(new AppSpecialGarbage(specialMap));
        listener.onComplete(getType());
    }

    @Override
    public GarbageType getType() {
        return GarbageType.AppSpecial;
    }

    List<ImInfo> imInfos;

    void scannSpecialAppsCache() {
        List<IGarbage> garbages = new ArrayList<>();
        // These are this app's own external cache and files directories. In the loop, replace
        // swaps every occurrence of this app's package name for the target's, so for own package
        // a.b and target c.d, a path containing a.b becomes the same path with c.d.
        String path = DirectoryUtils.getApplicationExternalCacheDir(mContext);
        String filePath = DirectoryUtils.getApplicationExternalFilesDir(mContext);
        for (ImInfo imInfo : imInfos) {
            if (getListener() != null && getListener().isBreak()) {
                Logger.e("scannSpecialAppsCache 被中断。。。");
                return;
            }
            // Entries with no package are skipped, and apps that are not installed are skipped
            // next, when no PackageInfo comes back.
            if (imInfo == null || TextUtils.isEmpty(imInfo.getPkg())) continue;
            PackageInfo info = LocalAppDataProvider.getInstance().getPackageInfo(imInfo.getPkg());
            if (info == null) continue;
            Drawable icon = null;
            // If the icon is not found it stays null, and the entry is still added.
            try {
                icon = mContext.getPackageManager().getApplicationIcon(info.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String title = info.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString();
            // No callback is passed, so this class checks the listener's stop request only at the
            // top of each app's loop, not during the walk.
            List<File> cacheFiles = Traverser.files(path.replace(mContext.getPackageName(), imInfo.getPkg()), null, null);
            List<File> dataFiles = Traverser.files(filePath.replace(mContext.getPackageName(), imInfo.getPkg()), null, null);
            List<File> files = new ArrayList<>();
            files.addAll(cacheFiles);
            files.addAll(dataFiles);
            if (files.size() > 0) {
                long size = 0;
                for (File file : files) {
                    size += file.length();
                }
                CacheGarbage garbage = new CacheGarbage(info.packageName, files);
                garbage.setName(title);
                garbage.setIcon(icon);
                garbage.setLastUpdateTime(info.lastUpdateTime);
                // The entry is marked cleanable up front, so special-app caches start checked.
                garbage.setCleanable(true);
                garbages.add(garbage);
            } else {
                Logger.e(imInfo.getPkg() + "：未扫描到任何垃圾");
            }
        }
        // If nothing was found, "CACHE" is left absent rather than mapped to an empty list.
        if (!garbages.isEmpty()) {
            specialMap.put("CACHE", garbages);
        }
    }

    void scannSpecialAppsFiles() {
        PackageManager packageManager = mContext.getPackageManager();
        // LinkedHashMap keeps insertion order, so the groups come out as image, video, other,
        // audio, whichever of them got files first.
        Map<String, LargeData> largeFileDataMap = new LinkedHashMap<>();
        for (LargeFileType type : new LargeFileType[]{LargeFileType.IMAGE, LargeFileType.VIDEO, LargeFileType.OTHER, LargeFileType.AUDIO}) {
            largeFileDataMap.put(type.getKey(), new LargeData(type));
        }

        for (ImInfo imInfo : imInfos) {
            if (getListener() != null && getListener().isBreak()) {
                Logger.e("scannSpecialAppsFiles 被中断。。。");
                return;
            }
            PackageInfo info = LocalAppDataProvider.getInstance().getPackageInfo(imInfo.getPkg());
            // Apps that are not installed, or that have no scan path, are skipped.
            if (info == null || TextUtils.isEmpty(imInfo.getScanPath())) continue;
            String title = info.applicationInfo.loadLabel(packageManager).toString();
            Drawable icon = null;
            try {
                icon = packageManager.getApplicationIcon(imInfo.getPkg());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            List<File> files = Traverser.files(imInfo.getScanPath(), null, null);
            if (files.isEmpty()) continue;
            for (File file : files) {
                // The stop check also runs for each file, since one app's scan path may hold many
                // files.
                if (getListener() != null && getListener().isBreak()) {
                    Logger.e("scannSpecialAppsFiles 被中断。。。");
                    return;
                }
                // A file whose path yields no MIME type is left out of every group.
                String mimeType = Utils.getMimeTypeFromUrl(file.getPath());
                if (TextUtils.isEmpty(mimeType)) continue;
                // The key substrings are tested in the order image, video, audio. So image/png
                // lands in IMAGE, audio/mpeg lands in AUDIO, and application/pdf falls back to
                // OTHER.
                LargeFileType type = LargeFileType.OTHER;
                if (mimeType.contains(LargeFileType.IMAGE.getKey())) {
                    type = LargeFileType.IMAGE;
                } else if (mimeType.contains(LargeFileType.VIDEO.getKey())) {
                    type = LargeFileType.VIDEO;
                } else if (mimeType.contains(LargeFileType.AUDIO.getKey())) {
                    type = LargeFileType.AUDIO;
                }
                if (type != null) {
                    LargeFileData fileData = new LargeFileData(file, icon);
                    fileData.setSourceTitle(title);
                    fileData.setSourcePkg(imInfo.getPkg());
                    // Each file keeps its app's title, package and icon. All four group keys were
                    // preset, so this get finds a group for any type chosen above.
                    largeFileDataMap.get(type.getKey()).getData().add(fileData);
                }
            }
        }
        List<LargeData> result = new ArrayList<>();
        if (largeFileDataMap.size() > 0) {
            Set<String> keys = largeFileDataMap.keySet();
            for (String type : keys) {
                LargeData data = largeFileDataMap.get(type);
                // Preset groups that stayed empty are dropped.
                if (data == null || data.getData().isEmpty()) continue;
                // Long.compare(o2, o1) reverses the natural order, so files last modified at 200
                // and at 100 are ordered 200, then 100, newest first.
                Collections.sort(data.getData(), (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
                result.add(data);
            }
        }

        if (!result.isEmpty()) {
            List<IGarbage> garbages = new ArrayList<>();
            // All non-empty groups go into a single LargeFileGarbage stored under "FILES".
            garbages.add(new LargeFileGarbage(result));
            specialMap.put("FILES", garbages);
        }


    }
}
