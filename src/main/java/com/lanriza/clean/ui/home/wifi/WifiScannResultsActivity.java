/*
 * Lists nearby Wi-Fi networks with the connected one first, and opens a connect dialog when
 * another network is tapped. initData picks a starting transition from the current Wi-Fi state and
 * then registers for state changes. onWifiEnabled registers for scan results and starts a scan.
 * Each batch goes through setDatas, which copies it into scanResultList, moves the connected entry
 * to the front and refreshes or builds the adapter, and then setTitle updates the header. The
 * wifiInfo field is shared: initData and setTitle refresh it, and sort and onFoldItemClick compare
 * BSSIDs against it.
 */
package com.lanriza.clean.ui.home.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.view.ScannResultItemViewHolder;
import com.lanriza.clean.ui.home.view.ScannResultSectionViewHolder;
import com.lanriza.clean.ui.transitions.WifiDisabledTransitions;
import com.lanriza.clean.ui.transitions.WifiEnableTransitions;
import com.lanriza.clean.ui.transitions.WifiSecurityTransitions;
import com.lanriza.clean.utils.WifiProvider;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.FoldViewAdapter;
import com.lanriza.kit.widget.OnFoldItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WifiScannResultsActivity extends ToolBarActivity implements WifiProvider.OnWifiScanResultsListener, WifiProvider.OnWifiStateChangedListener, OnFoldItemClickListener<ScanResult> {
    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * Built once by setDatas on the first non-null batch; later batches only notify the adapter
     * already set on recyclerView.
     */
    FoldViewAdapter viewAdapter;
    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.find)
    TextView find;
    @BindView(R.id.no_connect)
    LinearLayout noConnect;
    @BindView(R.id.connect)
    LinearLayout connect;
    /**
     * Section list handed to the adapter. It is empty after an empty scan and otherwise holds one
     * header entry, and it is changed in place so the adapter sees each change after
     * notifyDataSetChanged.
     */
    List<Integer> res = new ArrayList<>();
    /**
     * Every section's item list; setDatas clears and refills it without reassigning it, so the
     * adapter keeps reading the current contents.
     */
    List<ScanResult> scanResultList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wifi_results;
    }

    @Override
    public void onWifiEnabled() {
        Logger.d("onWifiEnabled==" + WifiProvider.get().getCurrentSSID());
        WifiProvider.get().addOnWifiScanResultsListener(this);
        WifiProvider.get().scanWifi();
        // The enabled transition is restarted only when none or a different one is active, so
        // repeated enable callbacks leave a running one alone.
        if (getAdmissionTransitions() == null || !(getAdmissionTransitions() instanceof WifiEnableTransitions)) {
            stopAdmission();
            startAdmission(new WifiEnableTransitions());
        }
    }

    @Override
    public void onWifiDisabled() {
        Logger.d("onWifiDisabled");
        // With an active transition, it is swapped only when it is not already the disabled one;
        // with none active, the disabled one starts without a stop.
        if (getAdmissionTransitions() != null) {
            if (!(getAdmissionTransitions() instanceof WifiDisabledTransitions)) {
                stopAdmission();
                startAdmission(new WifiDisabledTransitions());
            }
        } else {
            startAdmission(new WifiDisabledTransitions());
        }
    }

    @Override
    public void onWifiConnect() {
        Logger.d("onWifiConnect");
        setTitle();
    }

    @Override
    public void onWifiDisconnect() {
        Logger.d("onWifiDisconnect");
        setTitle();
    }

    /**
     * Started with false as the second argument; onScanSecurityEnd refreshes the header and then
     * stops the current transition.
     */
    public void startWifiSecurity() {
        startAdmission(new WifiSecurityTransitions(), false);
    }

    public void onScanSecurityEnd() {
        setTitle();
        stopAdmission();
    }

    @Override
    public void onScanWifiResults(List<ScanResult> scanResults) {
        Logger.d("scanResults ====" + scanResults.size());
        // setDatas sorts against the wifiInfo from the previous read, because setTitle refreshes
        // wifiInfo only after the list has been updated.
        setDatas(scanResults);
        setTitle();
    }

    /**
     * Current connection info, read in initData and in each setTitle. While it is null, setTitle,
     * sort and onFoldItemClick do nothing.
     */
    WifiInfo wifiInfo;

    /**
     * Refreshes the header from the current connection and does nothing while wifiInfo is null. A
     * non-empty SSID shows the connected panel. Otherwise the "found" text shows the list size.
     */
    void setTitle() {
        Logger.d("setTitle");
        wifiInfo = WifiProvider.get().getCurrentWifiInfo();
        if (wifiInfo != null) {
            currentBSSID = wifiInfo.getBSSID();
            String currentSSID = WifiProvider.get().getCurrentSSID();
            if (!TextUtils.isEmpty(currentSSID)) {
                ssid.setText(currentSSID);
                connect.setVisibility(View.VISIBLE);
                noConnect.setVisibility(View.GONE);
            } else {
                connect.setVisibility(View.GONE);
                noConnect.setVisibility(View.VISIBLE);
                // The count is the size of scanResultList after the latest setDatas, formatted
                // into the key_679 string.
                find.setText(String.format(getString(R.string.key_679), scanResultList.size() + ""));
            }
        }

    }


    @Override
    public void initData() {
        // This int overload sets the screen title, unlike the no-argument setTitle above, which
        // refreshes the header panels.
        setTitle(R.string.key_664);
        wifiInfo = WifiProvider.get().getCurrentWifiInfo();
        // The first transition matches the Wi-Fi state at launch; later changes reach
        // onWifiEnabled and onWifiDisabled through the listener registered below.
        if (WifiProvider.get().checkWifiIsEnable()) {
            startAdmission(new WifiEnableTransitions());
        } else {
            startAdmission(new WifiDisabledTransitions());
        }
        WifiProvider.get().addOnWifiStateChangedListenerList(this);
        WifiProvider.get().startWifiStateChanged();
    }

    void setDatas(List<ScanResult> scanResults) {
        // A null batch is ignored, so the previous list stays on screen.
        if (scanResults == null) return;
        // An empty batch clears res, which hides the header. A non-empty batch adds the header
        // only when res is empty, so repeated batches never stack duplicates.
        if (scanResults.isEmpty()) {
            res.clear();
        } else {
            if (res.isEmpty()) {
                res.add(R.string.key_684);
            }
        }
        scanResultList.clear();
        scanResultList.addAll(scanResults);
        sort();
        // The first batch creates the adapter and layout manager; later batches only notify,
        // because res and scanResultList are changed in place.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {

            viewAdapter = new FoldViewAdapter<ScannResultSectionViewHolder, ScannResultItemViewHolder, Integer, ScanResult>(res) {

                // Folding is off, so the single section shows its whole list.
                @Override
                public boolean isSupportFold() {
                    return false;
                }

                @Override
                public List<ScanResult> getItemListForSection(Integer s, int position) {
                    return scanResultList;
                }
            };
            viewAdapter.setOnFoldItemClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(viewAdapter);
        }
    }

    /**
     * Moves the entry whose BSSID equals the connected BSSID to index 0 and keeps the rest in scan
     * order. For example, [A, B, C] with B connected becomes [B, A, C]. When nothing matches, the
     * order stays as scanned.
     */
    void sort() {
        if (wifiInfo == null || scanResultList.isEmpty()) return;
        int index = -1;
        for (ScanResult scanResult : scanResultList) {
            if (scanResult.BSSID.equals(wifiInfo.getBSSID())) {
                index = scanResultList.indexOf(scanResult);
                break;
            }
        }
        if (index >= 0) {
            // remove returns the element it takes out, which is then reinserted at the front.
            scanResultList.add(0, scanResultList.remove(index));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning and state updates stop only when the activity is finishing, so pausing behind
        // another screen or dialog keeps them running.
        if (isFinishing()) {
            WifiProvider.get().stopScanWifi();
            WifiProvider.get().stopStateChanged();
        }
    }

    public void showConnectDialog(ScanResult scanResult) {
        WifiConnectDialog dialog = new WifiConnectDialog(this);
        dialog.setData(scanResult);
        dialog.show();

    }


    String currentBSSID;

    /**
     * Taps are ignored before connection info exists and on the already connected network (none
     * while disconnected: its BSSID is null). Any other network opens the connect dialog.
     */
    @Override
    public void onFoldItemClick(View view, ScanResult scanResult, int position) {
        if (wifiInfo == null) return;
        if (scanResult.BSSID.equals(wifiInfo.getBSSID())) {
            return;
        }
        showConnectDialog(scanResult);
    }
}
