/*
 * Builds the AppStatistics for the uninstall screen on an io thread and posts it on the
 * "app_installed_list" key on the main thread once it is complete. getInstallList picks the loader
 * by API level: from Android O each size comes back directly from GetAppSizeO; below it, sizes
 * arrive through package-stats callbacks, which a latch waits for before sorting. Both loaders
 * skip this app's own package and, as getInstallList passes false, system apps, then sort the list
 * most recently updated first. The single appStatistics field is what every call fills and posts.
 */
package com.lanriza.clean.ui.appmgr;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;

import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.appmgr.app_cache.GetAppSizeO;
import com.lanriza.clean.ui.appmgr.app_cache.GetAppSizeOther;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UninstallViewModel extends BaseViewModel {
    /**
     * This object is handed to the fragment, which then changes its selection directly.
     */
    AppStatistics appStatistics = new AppStatistics();
    Context context= Utils.getApplicationByReflection();
    PackageManager mPackageManager = context.getPackageManager();

    public void getInstallList() {
        // The false passed in is the isSystem flag both loaders receive; map returns an empty
        // string only so the subscriber fires once loading has finished.
        Observable.just(false).map(it -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                getInstalledAppListUnderO(it);
            } else {
                getInstalledAppList(it);
            }
            return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Runs on the main thread after the loader returned, so the posted
                        // statistics are complete and sorted.
                        getLiveDataBus().with("app_installed_list").postValue(new MGEvent(0, appStatistics));
                    }
                });
    }


    private void getInstalledAppList(boolean isSystem) {
        List<PackageInfo> packageInfoList = mPackageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);

            // An app counts as a system app when the FLAG_SYSTEM bit is set in its flags.
            boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

            // With isSystem false, a system app gives false || false and is skipped; a user app
            // gives false || true and is kept.
            boolean included = isSystem || !isSystemApp;
            if (included && !packageInfo.packageName.equals(context.getPackageName())) {
                AppInfo appInfo = getAppInfo(packageInfo);
                appInfo.setSize(GetAppSizeO.getAppSize(context, packageInfo.packageName).getTotalBytes());
                appStatistics.addAppInfo(appInfo);
            }
        }
        // The arguments are compared in reverse to sort newest first: timestamps 100 and 200 put
        // the 200 app ahead.
        Collections.sort(appStatistics.getAppInfos(), (appInfo, appInfo2) -> Long.compare(appInfo2.getLastTimeStamp(), appInfo.getLastTimeStamp()));
    }


    private void getInstalledAppListUnderO(boolean isSystem) {
        List<PackageInfo> packageInfoList = mPackageManager.getInstalledPackages(0);
        // One count per package: the loop counts down those it leaves out, each stats callback
        // the one it adds, so the list is sorted and posted only once every callback has added.
        CountDownLatch latch = new CountDownLatch(packageInfoList.size());
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

            boolean included = isSystem || !isSystemApp;
            if (included && !packageInfo.packageName.equals(context.getPackageName())) {
                GetAppSizeOther.getAppSize(mPackageManager, packageInfo.packageName, new IPackageStatsObserver.Stub() {

                    @Override
                    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
                        // Each entry is built and added only when its stats callback fires, on a
                        // binder thread, not during the loop itself.
                        AppInfo appInfo = getAppInfo(packageInfo);
                        appInfo.setSize(packageStats.cacheSize + packageStats.dataSize + packageStats.codeSize);
                        // Locking on appStatistics keeps adds from callbacks running at the same
                        // time from overlapping each other or the sort below.
                        synchronized (appStatistics) {
                            appStatistics.addAppInfo(appInfo);
                        }
                        latch.countDown();
                    }
                });
            } else {
                // Skipped packages count down at once, so the latch can reach zero with callbacks
                // coming only for the kept ones.
                latch.countDown();
            }
        }
        try {
            // A package whose stats never arrive (the hidden call failed) holds the list back
            // no longer than this.
            latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        // Takes the same lock as the callbacks, so a callback arriving after the timeout cannot
        // add while the list is being sorted.
        synchronized (appStatistics) {
            Collections.sort(appStatistics.getAppInfos(), (appInfo, appInfo2) -> Long.compare(appInfo2.getLastTimeStamp(), appInfo.getLastTimeStamp()));
        }
    }

    /**
     * Leaves the size unset; each loader fills it in its own way.
     */
    private AppInfo getAppInfo(PackageInfo packageInfo) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppName(packageInfo.applicationInfo.loadLabel(mPackageManager).toString());
        appInfo.setPackageName(packageInfo.packageName);
        appInfo.setVersionName(packageInfo.versionName);
        appInfo.setVersionCode(packageInfo.versionCode);
        appInfo.setIcon(packageInfo.applicationInfo.loadIcon(mPackageManager));
        appInfo.setLastTimeStamp(packageInfo.lastUpdateTime);
        return appInfo;
    }
}
