/*
 * Checks connectivity by asking the system ConnectivityManager about the active network.
 */
package com.lanriza.kit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network availability.
 */
public class NetWorkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkOpen(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give null, so the method answers false
        // instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
