package com.lanriza.clean.ui.home.data_monitoring;

import android.net.ConnectivityManager;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.Utils;

/**
 * Each period counts mobile traffic from a fixed start time up to the time the query runs.
 */
public enum DataMonitorType {
    /**
     * Start times are evaluated once, when the enum is first loaded, and do not move afterwards.
     */
    DAY_MOBILE(NetworkStatesHelper.getTimesmorning(),ConnectivityManager.TYPE_MOBILE, R.string.key_122),
    MONTH_MOBILE(NetworkStatesHelper.getTimesMonthmorning(),ConnectivityManager.TYPE_MOBILE, R.string.key_123);
    int networkType;
    long startTime;
    String monitorTitle;

    DataMonitorType(long startTime, int networkType, int monitorTitleRes){
        this.startTime = startTime;
        this.networkType = networkType;
        // Titles are resolved through the application context at load time.
        monitorTitle = Utils.getApplicationByReflection().getString(monitorTitleRes);
    }

    public long getMonitorSize(int uid, long endTime, NetworkStatesHelper helper) {
        return helper.getNetDataBytes(networkType, uid, startTime, endTime);
    }

    public String getMonitorTitle() {
        return monitorTitle;
    }

}
