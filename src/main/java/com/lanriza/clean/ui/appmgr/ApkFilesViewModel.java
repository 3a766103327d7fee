/*
 * Scans storage for APK files once, when the view model is built, turns each readable archive into
 * an AppInfo and groups the results by install status. The grouped list reaches the UI through
 * mLiveData. recomputeSize publishes the selected total on the shared LiveData bus under the key
 * the fragment observes.
 */
package com.lanriza.clean.ui.appmgr;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.clean.utils.PackageUtil;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.livedatas.SingleLiveData;
import com.lanriza.kit.utils.FileUtils;
import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApkFilesViewModel extends BaseViewModel {
    /**
     * Holds one group per type, filled by startApkScan. A group exists only if at least one file
     * of that type was read.
     */
    Map<ApkFilesType, ApkFilesStatistics> map = new HashMap<>();
    Context mContext;
    private SingleLiveData<List<ApkFilesStatistics>> mLiveData = new SingleLiveData<>();
    private Disposable mDisposable;

    public ApkFilesViewModel() {
        mContext = Utils.getApplicationByReflection();
        // The scan runs once, on the io scheduler, and the result is delivered on the main thread.
        // A failing scan is logged; the scan is disposed with this view model.
        mDisposable = Observable.just("")
                .map(new Function<String, List<ApkFilesStatistics>>() {
                    @Override
                    public List<ApkFilesStatistics> apply(String s) throws Throwable {
                        return startApkScan();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ApkFilesStatistics>>() {
                    @Override
                    public void accept(List<ApkFilesStatistics> statistics) throws Throwable {
                        mLiveData.postValue(statistics);
                    }
                }, throwable -> Logger.e("apk scan: %s", throwable));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the pending scan result if the view model is cleared before it arrives.
        mDisposable.dispose();
    }

    public SingleLiveData<List<ApkFilesStatistics>> getLiveData() {
        return mLiveData;
    }

    /**
     * Runs on the io scheduler, and files whose archive info cannot be read are skipped. The
     * returned list is a copy of the map's values, so group order follows HashMap iteration, not
     * file order.
     */
    List<ApkFilesStatistics> startApkScan() {
        List<File> files = Traverser.getApkFiles();
        Logger.d("files ==" + files.size());
        for (File file : files) {
            long size = file.length();
            Logger.d(".." + "File path: " + file.getPath() + ", " + "File size: " + FileUtils.bytes2kb(size));
            AppInfo info = getAppInfo(file);
            if (info == null) {
                continue;
            }
            String packageName = info.getPackageName();
            // Install status is checked per package name, so two APKs of the same package land in
            // the same group.
            ApkFilesType type = ApkFilesType.getType(mContext, packageName);
            ApkFilesStatistics statistics = map.get(type);
            if (statistics == null) {
                statistics = new ApkFilesStatistics(type);
                statistics.addAppInfo(info);
                map.put(type, statistics);
            } else {
                statistics.addAppInfo(info);
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * Returns null when PackageManager cannot parse the file as an archive. Size and path come
     * from the file itself, while name and icon come from PackageUtil.getAppSnippet.
     */
    public AppInfo getAppInfo(File file) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            AppInfo appInfo = new AppInfo();
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            final PackageUtil.AppSnippet appSnippet = PackageUtil.getAppSnippet(BaseApplication.getInstance(), applicationInfo, file);
            appInfo.setAppName(appSnippet.label.toString());
            appInfo.setIcon(appSnippet.icon);
            appInfo.setSize(file.length());
            appInfo.setPackageName(packageInfo.packageName);
            appInfo.setVersionName(packageInfo.versionName);
            appInfo.setVersionCode(packageInfo.versionCode);
            appInfo.setLastTimeStamp(packageInfo.lastUpdateTime);
            appInfo.setFilePath(file.getPath());
            return appInfo;
        } else {
            return null;
        }
    }

    /**
     * Groups in the none state add nothing, and other groups add the sizes of their flagged items.
     * For example, groups with selected sizes of 10 MB and 0 give 10 MB. The event's second
     * argument is the total that the fragment reads back as a Long.
     */
    public void recomputeSize(List<ApkFilesStatistics> list) {
        long totalCleanSize = 0;
        for (ApkFilesStatistics statistics : list) {
            if (!statistics.isSelectedNone()) {
                totalCleanSize += statistics.getSelectedSize();
            }
        }
        getLiveDataBus().with("app_file_size_changed").postValue(new MGEvent(0, totalCleanSize));
    }
}
