package com.lanriza.clean.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.TextUtils;

import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wi-Fi access for the app through WifiManager: state and connection changes, scans, the current
 * network, and joining a network with a password. Listeners are called on the main thread.
 */
public class WifiProvider {

    public interface OnWifiStateChangedListener {
        void onWifiEnabled();

        void onWifiDisabled();

        void onWifiConnect();

        void onWifiDisconnect();
    }

    public interface OnWifiScanResultsListener {
        /**
         * The list is an ArrayList.
         */
        void onScanWifiResults(List<ScanResult> scanResults);
    }

    private final Application mApplication;
    private final WifiManager mWifiManager;
    private final List<OnWifiStateChangedListener> stateListeners = new ArrayList<>();
    private final List<OnWifiScanResultsListener> scanListeners = new ArrayList<>();
    private boolean isStateRegistered;
    private boolean isScanRegistered;

    private static WifiProvider sInstance;

    /**
     * Built again when the Application changes (as Config), so it never holds a stale WifiManager.
     */
    public static synchronized WifiProvider get() {
        if (sInstance == null || sInstance.mApplication != Utils.getApplicationByReflection()) {
            sInstance = new WifiProvider();
        }
        return sInstance;
    }

    private WifiProvider() {
        mApplication = Utils.getApplicationByReflection();
        mWifiManager = (WifiManager) mApplication.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Wi-Fi on/off comes from the sticky WIFI_STATE_CHANGED_ACTION, so the current state is
     * reported at once on registering; connect/disconnect from NETWORK_STATE_CHANGED_ACTION.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                for (OnWifiStateChangedListener listener : new ArrayList<>(stateListeners)) {
                    if (state == WifiManager.WIFI_STATE_ENABLED) {
                        listener.onWifiEnabled();
                    } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                        listener.onWifiDisabled();
                    }
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null) {
                    return;
                }
                for (OnWifiStateChangedListener listener : new ArrayList<>(stateListeners)) {
                    if (info.isConnected()) {
                        listener.onWifiConnect();
                    } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
                        listener.onWifiDisconnect();
                    }
                }
            }
        }
    };

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ScanResult> results = new ArrayList<>(getScanResults());
            for (OnWifiScanResultsListener listener : new ArrayList<>(scanListeners)) {
                listener.onScanWifiResults(results);
            }
        }
    };

    public void addOnWifiStateChangedListenerList(OnWifiStateChangedListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeOnWifiStateChangedListenerList(OnWifiStateChangedListener listener) {
        stateListeners.remove(listener);
    }

    public void addOnWifiScanResultsListener(OnWifiScanResultsListener listener) {
        if (listener != null && !scanListeners.contains(listener)) {
            scanListeners.add(listener);
        }
    }

    public void removeOnWifiScanResultsListener(OnWifiScanResultsListener listener) {
        scanListeners.remove(listener);
    }

    /**
     * Registering again hands the sticky state to listeners added since the last start.
     */
    public void startWifiStateChanged() {
        stopStateChanged();
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mApplication.registerReceiver(stateReceiver, filter);
        isStateRegistered = true;
    }

    public void stopStateChanged() {
        if (isStateRegistered) {
            mApplication.unregisterReceiver(stateReceiver);
            isStateRegistered = false;
        }
    }

    /**
     * Starts a scan; the results go to the scan listeners when SCAN_RESULTS_AVAILABLE_ACTION
     * arrives (also when the system throttles the scan and returns the last results).
     */
    public void scanWifi() {
        if (!isScanRegistered) {
            mApplication.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            isScanRegistered = true;
        }
        mWifiManager.startScan();
    }

    public void stopScanWifi() {
        if (isScanRegistered) {
            mApplication.unregisterReceiver(scanReceiver);
            isScanRegistered = false;
        }
    }

    private List<ScanResult> getScanResults() {
        try {
            List<ScanResult> results = mWifiManager.getScanResults();
            return results == null ? Collections.emptyList() : results;
        } catch (SecurityException e) {
            // No location permission: nothing can be listed.
            Logger.d("getScanResults: " + e);
            return Collections.emptyList();
        }
    }

    public boolean checkWifiIsEnable() {
        return mWifiManager.isWifiEnabled();
    }

    /**
     * The connection info as WifiManager gives it: while no network is connected its SSID is
     * unknown and its BSSID null (callers show the "found" count then).
     */
    public WifiInfo getCurrentWifiInfo() {
        return mWifiManager.getConnectionInfo();
    }

    /**
     * The connected network's name without quotes, or "" when there is none or it is hidden.
     */
    public String getCurrentSSID() {
        WifiInfo info = getCurrentWifiInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Joins a WPA/WPA2 network. From Android 10 on apps may only suggest networks, so the system
     * connects to it when it accepts the suggestion.
     */
    public void connectWifiPws(String ssid, String password) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSuggestion suggestion = new WifiNetworkSuggestion.Builder()
                    .setSsid(ssid)
                    .setWpa2Passphrase(password)
                    .build();
            int status = mWifiManager.addNetworkSuggestions(Collections.singletonList(suggestion));
            Logger.d("connectWifiPws suggestion status=" + status);
        } else {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            int networkId = mWifiManager.addNetwork(config);
            if (networkId != -1) {
                mWifiManager.disconnect();
                mWifiManager.enableNetwork(networkId, true);
                mWifiManager.reconnect();
            }
        }
    }

    /**
     * True when the capabilities of a scan result name any encryption (WEP, WPA/WPA2/WPA3, EAP).
     */
    public static boolean isWifiEncrypt(String capabilities) {
        if (TextUtils.isEmpty(capabilities)) {
            return false;
        }
        return capabilities.contains("WEP") || capabilities.contains("PSK")
                || capabilities.contains("EAP") || capabilities.contains("SAE");
    }
}
