/*
 * Shows one scanned Wi-Fi network as a row: name, lock icon, signal bars and a mark for the
 * network the device is currently connected to. The signal strength is reduced to five levels and
 * mapped to one of five drawables by `getWifiIcon`.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.WifiProvider;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;

public class ScannResultItemViewHolder extends FoldRecyclerViewHolder<ScanResult> {
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.lock)
    ImageView lock;
    @BindView(R.id.check)
    TextView check;
    Context context;

    public ScannResultItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_wifireslut_item);
        context = parent.getContext();
    }

    @Override
    public void setData(ScanResult data) {
        // Only the first row is checked against the current connection. Every other row hides the
        // mark, whatever network it shows.
        if (mPosition == 0) {
            WifiInfo wifiInfo = WifiProvider.get().getCurrentWifiInfo();
            // BSSIDs are compared, and a missing connection or missing BSSID counts as no match.
            if (null != wifiInfo && wifiInfo.getBSSID() != null && wifiInfo.getBSSID().equals(data.BSSID)) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.INVISIBLE);
            }
        } else {
            check.setVisibility(View.INVISIBLE);
        }
        // A network with an empty SSID is shown by its BSSID instead.
        textView.setText(TextUtils.isEmpty(data.SSID) ? data.BSSID : data.SSID);
        second.setText(data.capabilities);
        // With 5 levels the result falls in 0 to 4.
        int level = WifiManager.calculateSignalLevel(data.level, 5);
        icon.setBackgroundResource(getWifiIcon(level));
        boolean isLock = WifiProvider.isWifiEncrypt(data.capabilities);
        lock.setVisibility(isLock ? View.VISIBLE : View.INVISIBLE);
        // Replaces the capabilities text set above with a string chosen by whether the network is
        // encrypted.
        second.setText(isLock ? context.getString(R.string.key_685) : context.getString(R.string.key_709));
    }

    /**
     * Maps a level to a drawable: 4 gives `wifi_5` and 1 gives `wifi_2`. Any other value, 0
     * included, gives `wifi_1`.
     */
    int getWifiIcon(int level) {
        if (level == 4)
            return R.drawable.keepapp_wifi_5;
        if (level == 3)
            return R.drawable.keepapp_wifi_4;
        if (level == 2)
            return R.drawable.keepapp_wifi_3;
        if (level == 1)
            return R.drawable.keepapp_wifi_2;
        return R.drawable.keepapp_wifi_1;
    }
}
