package com.lanriza.clean.ui.home.data_monitoring;

import android.net.ConnectivityManager;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.Utils;

/**
 * Monitoring periods for mobile data, one per day and one per month. Each constant holds the
 * network type, its period flag and a display title. getMonitorSize turns the period into a start
 * time and asks NetworkStatesHelper for one app's byte count up to the given end time.
 */
public enum DataMonitorType {
    /**
     * Start times are evaluated at each query, so they follow the current day and month.
     */
    DAY_MOBILE(false,ConnectivityManager.TYPE_MOBILE, R.string.key_122),
    MONTH_MOBILE(true,ConnectivityManager.TYPE_MOBILE, R.string.key_123);
    int networkType;
    boolean monthly;
    String monitorTitle;

    /**
     * The title string is looked up once, when the enum class loads, so the application must be
     * reachable through Utils at that point and the text does not follow later changes of
     * language.
     */
    DataMonitorType(boolean monthly, int networkType, int monitorTitleRes){
        this.monthly = monthly;
        this.networkType = networkType;
        monitorTitle = Utils.getApplicationByReflection().getString(monitorTitleRes);
    }

    public long getMonitorSize(int uid, long endTime, NetworkStatesHelper helper) {
        // The monthly flag chooses which of the two NetworkStatesHelper start-time methods is
        // used.
        long startTime = monthly ? NetworkStatesHelper.getTimesMonthmorning() : NetworkStatesHelper.getTimesmorning();
        return helper.getNetDataBytes(networkType, uid, startTime, endTime);
    }

    public String getMonitorTitle() {
        return monitorTitle;
    }

}
