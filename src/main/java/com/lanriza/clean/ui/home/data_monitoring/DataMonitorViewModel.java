/*
 * Builds the per-app mobile-data figures for each monitoring period off the main thread and
 * publishes them as a map through a SingleLiveData. For every installed app except this one and
 * system apps, it queries each DataMonitorType through a shared NetworkStatesHelper. Apps with a
 * positive count are added to that type's DataMonitorCount. Each list is then sorted by size,
 * largest first. getMonitorData must be called for the observers to receive anything.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.livedatas.SingleLiveData;
import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataMonitorViewModel extends BaseViewModel {
    SingleLiveData<Map<DataMonitorType, DataMonitorCount>> mapSingleLiveData = new SingleLiveData<>();
    public SingleLiveData<Map<DataMonitorType, DataMonitorCount>> getMapSingleLiveData() {
        return mapSingleLiveData;
    }
    Context mContext;

    NetworkStatesHelper mNetworkStatesHelper;

    public DataMonitorViewModel(){
        mContext = Utils.getApplicationByReflection();
        mNetworkStatesHelper = new NetworkStatesHelper(mContext);
    }

    public void getMonitorData(){
        // getDataList runs on the io scheduler and the result is delivered on the main thread,
        // where it is posted to the live data.
        Observable.just(mContext).map(context -> getDataList(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(map->mapSingleLiveData.postValue(map));
    }

    /**
     * The map keeps insertion order, and entries are created in DataMonitorType.values() order
     * while the first eligible app is handled. So keys follow the enum order, and the map is empty
     * if no app passes the filter.
     */
    private Map<DataMonitorType, DataMonitorCount> getDataList(Context context) {
        Map<DataMonitorType, DataMonitorCount> map = new LinkedHashMap<>();
        // A single end time shared by all apps and types, so every figure covers the same window.
        long endTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> installedApps = pm.getInstalledApplications(0);
        for (ApplicationInfo applicationInfo : installedApps) {
            // Skips this app and any app with FLAG_SYSTEM set.
            if (applicationInfo.packageName.equals(context.getPackageName()) || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            for (DataMonitorType dataMonitorType : DataMonitorType.values()){
                DataMonitorCount dataMonitorCount = map.get(dataMonitorType);
                // Creates each type's count on first use, so a type still gets an entry even when
                // no app used data in it.
                if (dataMonitorCount == null){
                    Logger.d("MonitorTitle:"+dataMonitorType.getMonitorTitle());
                    dataMonitorCount = new DataMonitorCount(dataMonitorType.getMonitorTitle());
                    map.put(dataMonitorType, dataMonitorCount);
                }
                long monitorSize = dataMonitorType.getMonitorSize(applicationInfo.uid, endTime, mNetworkStatesHelper);
                // Apps with zero usage are left out, so the tab count and list show only apps that
                // used data.
                if (monitorSize > 0){
                    DataMonitorInfo dataMonitorInfo = new DataMonitorInfo();
                    dataMonitorInfo.setAppName(applicationInfo.loadLabel(pm).toString());
                    dataMonitorInfo.setIcon(applicationInfo.loadIcon(pm));
                    dataMonitorInfo.setDataMonitorSize(monitorSize);
                    dataMonitorCount.addDataMonitorInfo(dataMonitorInfo);
                }
            }
        }

        for (DataMonitorCount monitorCount : map.values()){
            // Orders by size, largest first; Long.compare avoids the overflow that subtracting two
            // long values could cause.
            Collections.sort(monitorCount.getMonitorInfoList(), (o1, o2) -> Long.compare(o2.getDataMonitorSize(),o1.getDataMonitorSize()));
        }

        return map;
    }
}
