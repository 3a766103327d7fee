package com.lanriza.clean.ui.appmgr.app_cache;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import androidx.annotation.RequiresApi;

import com.lanriza.kit.utils.Logger;

/**
 * Size of an installed app on Android O and later, read from StorageStatsManager. Other packages'
 * stats need usage access; without it (or for an unknown package) the size is 0.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class GetAppSizeO {

    /**
     * Never returns null.
     */
    public static AppSize getAppSize(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = manager.queryStatsForPackage(info.storageUuid, packageName, Process.myUserHandle());
            // Code plus data; the data bytes already hold the cache bytes.
            return new AppSize(stats.getAppBytes() + stats.getDataBytes());
        } catch (Exception e) {
            Logger.e("getAppSize %s: %s", packageName, e);
            return new AppSize(0);
        }
    }

    public static class AppSize {
        private final long totalBytes;

        AppSize(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public long getTotalBytes() {
            return totalBytes;
        }
    }
}
