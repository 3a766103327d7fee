/*
 * Reads device-wide and per-app traffic totals from the system NetworkStatsManager. The
 * constructor fetches that manager once from the given Context, and every query method then uses
 * it. Mobile and per-uid queries pass the id from getSubscriberId. The Wi-Fi total passes an empty
 * id instead. The two summary methods report a failed system call as -1 rather than throwing, so
 * callers must test for -1 before treating the value as bytes. The static helpers build the start
 * of today and the start of this month in the default time zone, to be used as query start times.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import androidx.annotation.IntDef;

import com.lanriza.kit.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class NetworkStatesHelper {

    /**
     * Fetched in the constructor and shared by every query below.
     */
    NetworkStatsManager mNetworkStatsManager;

    @IntDef({ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {
    }

    /**
     * Kept so the telephony service can be looked up on each mobile or per-uid query.
     */
    Context mContext;

    public NetworkStatesHelper(Context context) {
        mContext = context;
        mNetworkStatsManager = (NetworkStatsManager) mContext.getSystemService(Context.NETWORK_STATS_SERVICE);
    }

    /**
     * 获取wifi此时所用的流量
     */
    public long getAllBytesWifi() {
        NetworkStats.Bucket bucket;
        try {
            // The window runs from time 0 to now, so the sum is every byte received plus sent that
            // the service holds for Wi-Fi on this device.
            bucket = mNetworkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI,
                    "",
                    0,
                    System.currentTimeMillis());
        } catch (RemoteException e) {
            return -1;
        }
        return bucket.getRxBytes() + bucket.getTxBytes();
    }
    /**
     * @param time 所查询的流量的起始时间
     */
    public long getAllBytesMobile(long time) {
        NetworkStats.Bucket bucket = null;
        try {
            // The window runs from the caller's start to now; for example, passing
            // getTimesMonthmorning() gives this month's mobile traffic.
            bucket = mNetworkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, getSubscriberId(), time, System.currentTimeMillis());
        } catch (RemoteException e) {
            return -1;
        }
        return bucket.getRxBytes() + bucket.getTxBytes();
    }

    /**
     * Returns null on API level Q and later without asking. It also returns null when the
     * telephony call throws, because the exception is swallowed.
     */
    private String getSubscriberId() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                imsi = telephonyManager.getSubscriberId();
            } catch (Exception ex) {
            }
        }
        return imsi;
    }

    /**
     * Adds sent plus received bytes over every bucket the service returns for one uid and network
     * type between the two times, then closes the stream before returning. The annotation limits
     * networkType to TYPE_WIFI or TYPE_MOBILE.
     */
    public long getNetDataBytes(@NetworkType int networkType, int uid, long startTime, long endTime) {
        NetworkStats networkStats = mNetworkStatsManager.queryDetailsForUid(
                networkType, getSubscriberId(), startTime, endTime, uid);
        // A single Bucket object is reused and refilled by each getNextBucket call.
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        long oneFlow = 0;
        while (networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket);
            oneFlow += bucket.getTxBytes() + bucket.getRxBytes();
        }

        networkStats.getNextBucket(bucket);
        networkStats.close();
        return oneFlow;
    }

    //此处是获取当日 0 点 0 分的毫秒数
    public static long getTimesmorning() {
        // Clears hour, minute, second and millisecond of the current time; for example,
        // 14:30:05.250 today becomes 00:00:00.000 today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long morntime = cal.getTimeInMillis();
        Logger.d("monningTime==" + morntime);
        return morntime;
    }

    //此处是获取当月1日 0 点的毫秒数
    public static long getTimesMonthmorning() {
        Calendar cal = Calendar.getInstance();
        // Setting DATE to 1 before clearing the time fields moves the calendar to midnight on the
        // first day of the current month.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long morntime = cal.getTimeInMillis();
        Logger.d("monthTime==" + morntime);
        return morntime;
    }

}
