/*
 * Builds the list of apps to accelerate from the system usage statistics, leaving out this app and
 * apps already sped up today. It also stores and reads the sped-up list in shared preferences
 * under "speeded_up_list". That stored list expires once the day of its first entry is no longer
 * the current day. Below Lollipop the usage stats API is not used, and an empty list is returned.
 */
package com.lanriza.clean.ui.home.accelerate;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.lanriza.clean.ui.home.data_monitoring.NetworkStatesHelper;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccelerateMgr {
    public static List<AccelerateInfo> getAccelerateList(Context context) {
        List<AccelerateInfo> accelerateList = new ArrayList<>();
        // Read before the query; this call may also clear a stale stored list as a side effect.
        List<SpSpeedInfo> spSpeedInfoList=getSpeededUpList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PackageManager pm = context.getPackageManager();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            long beginTime = NetworkStatesHelper.getTimesmorning();//只能属于今天的东西

            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
            for (UsageStats item : usageStatsList) {
                if (context.getPackageName().equals(item.getPackageName())) {
                    continue;
                }
                // Only apps with some foreground time whose last use falls after beginTime are
                // listed.
                if (item.getTotalTimeInForeground() > 0 && item.getLastTimeUsed() > beginTime) {
                    if(isSpeededUp(spSpeedInfoList,item.getPackageName())){
                        continue;
                    }//已经加速了的
                    AccelerateInfo localAppBean = new AccelerateInfo();
                    localAppBean.setFirstTimeStamp(item.getFirstTimeStamp());
                    localAppBean.setLastTimeStamp(item.getLastTimeUsed());
                    localAppBean.setTotalTimeInForeground(item.getTotalTimeInForeground());
                    localAppBean.setPackageName(item.getPackageName());

                    try {
                        PackageInfo packageInfo = pm.getPackageInfo(item.getPackageName(), 0);
                        String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                        // Apps with no readable label are skipped entirely.
                        if (TextUtils.isEmpty(appName)) {
                            continue;
                        }
                        localAppBean.setAppName(appName);
                        localAppBean.setVersionCode(packageInfo.versionCode);
                        localAppBean.setVersionName(packageInfo.versionName);
                        localAppBean.setIcon(packageInfo.applicationInfo.loadIcon(pm));
                        boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                        localAppBean.setSystemApp(isSystem);

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    accelerateList.add(localAppBean);
                }
            }
            // Descending by last use, so the most recently used app comes first.
            Collections.sort(accelerateList, (o1, o2) -> Long.compare(o2.getLastTimeStamp(), o1.getLastTimeStamp()));
        }
        return accelerateList;
    }

    /**
     * Linear scan by package name; a null or empty list means nothing has been sped up.
     */
    private static boolean isSpeededUp(List<SpSpeedInfo> infoList, String packageName) {
        if(infoList==null||infoList.isEmpty()) {
            return false;
        }
        for (SpSpeedInfo info:infoList) {
            if(info.getPackageName().equals(packageName)) {
                Logger.d("AppName2=="+packageName);
                return true;
            }
        }
        return false;
    }
    /**
     * Appends to today's stored list without removing duplicates. If nothing was stored, or the
     * stored list expired and was cleared, the new list is written alone.
     */
    public static void putSpeedUpListSp(List<SpSpeedInfo> speedInfoList) {
       List<SpSpeedInfo> infoList= getSpeededUpList();
        if(infoList==null) {
            SharedPreferencesUtils.putList("speeded_up_list",speedInfoList);
        }else {
            infoList.addAll(speedInfoList);
            SharedPreferencesUtils.putList("speeded_up_list",infoList);
        }
    }
    /**
     * Returns null or an empty list when nothing is stored. Only the first entry's timestamp is
     * checked, and if it is from another day the key is cleared and null returned.
     */
    public static List<SpSpeedInfo> getSpeededUpList() {
        List<SpSpeedInfo> infoList = SharedPreferencesUtils.getList("speeded_up_list");
        if(infoList==null||infoList.isEmpty()) {
            return infoList;
        }
        boolean isToday =isSameDay(System.currentTimeMillis(),infoList.get(0).getSpeedTimeStamp());
        if(!isToday)
        {
            SharedPreferencesUtils.clearByKey("speeded_up_list");
            return null;
        }

        return infoList;
    }

    // 比较两个时间戳是否为同一自然天
     private static boolean isSameDay(long timestamp1, long timestamp2) {
        // 创建一个SimpleDateFormat对象，用于将时间戳转换为日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 将时间戳转换为日期字符串
        String date1 = sdf.format(timestamp1);
        // Both dates use the default time zone, so 23:59 and 00:01 of the next day differ even
        // though they are two minutes apart.
        String date2 = sdf.format(timestamp2);
        // 比较两个日期字符串是否相等
        return date1.equals(date2);
    }
}
