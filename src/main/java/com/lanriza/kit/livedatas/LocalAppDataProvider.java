package com.lanriza.kit.livedatas;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.bean.LocalAppBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Installed apps of the device, read through the PackageManager of the application.
 */
public class LocalAppDataProvider {

    private static final LocalAppDataProvider INSTANCE = new LocalAppDataProvider();

    /**
     * Every installed app by package, filled by getAllApps.
     */
    private final Map<String, LocalAppBean> mApps = new HashMap<>();

    public static LocalAppDataProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the installed apps again and returns those that are not system apps.
     */
    public synchronized List<LocalAppBean> getAllApps() {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        List<LocalAppBean> list = new ArrayList<>();
        mApps.clear();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            LocalAppBean bean = toBean(pm, info);
            mApps.put(info.packageName, bean);
            if (!bean.isSystemApp()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The app from the list in memory (read first if empty), or null when not installed.
     */
    public synchronized LocalAppBean getAppInfoByPackageNameFromMemory(String packageName) {
        if (mApps.isEmpty()) {
            getAllApps();
        }
        return mApps.get(packageName);
    }

    public PackageInfo getPackageInfo(String packageName) {
        return isExistPkg(BaseApplication.getInstance().getPackageManager(), packageName);
    }

    /**
     * The package's info, or null when it is not installed.
     */
    public PackageInfo isExistPkg(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Installed apps other than this one that were used within the last windowMs, from the usage
     * stats (which need usage access). Apps that are not system apps come checked.
     */
    public List<LocalAppBean> getRecentlyRunningApp(long windowMs) {
        Context context = BaseApplication.getInstance();
        PackageManager pm = context.getPackageManager();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long end = System.currentTimeMillis();
        long begin = end - windowMs;
        Map<String, LocalAppBean> apps = new LinkedHashMap<>();
        for (UsageStats stats : manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, begin, end)) {
            String packageName = stats.getPackageName();
            if (stats.getLastTimeUsed() < begin || packageName.equals(context.getPackageName()) || apps.containsKey(packageName)) {
                continue;
            }
            PackageInfo info = isExistPkg(pm, packageName);
            if (info != null) {
                LocalAppBean bean = toBean(pm, info);
                bean.setCheck(!bean.isSystemApp());
                apps.put(packageName, bean);
            }
        }
        return new ArrayList<>(apps.values());
    }

    private static LocalAppBean toBean(PackageManager pm, PackageInfo info) {
        LocalAppBean bean = new LocalAppBean();
        bean.setPackageName(info.packageName);
        bean.setAppName(info.applicationInfo.loadLabel(pm).toString());
        bean.setVersionCode(info.versionCode);
        bean.setVersionName(info.versionName);
        bean.setSystemApp((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        return bean;
    }
}
