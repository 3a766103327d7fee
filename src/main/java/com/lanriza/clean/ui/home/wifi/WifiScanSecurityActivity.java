/*
 * Wi-Fi security scan screen: it shows the current SSID, and once the entry transition ends it
 * spins an indicator while five WifiScannViewHolder rows each animate one check. The last row
 * calls scanEnd, which opens WifiScannResultsActivity with the stored scan results and finishes
 * this screen. Without connection info it calls scanEnd at once. It registers as a Wi-Fi state
 * listener in initView and, once finishing, removes itself as both a state and a scan-results
 * listener in onPause.
 */
package com.lanriza.clean.ui.home.wifi;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.view.WifiScannViewHolder;
import com.lanriza.clean.ui.transitions.WifiEnableTransitions;
import com.lanriza.clean.utils.WifiProvider;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WifiScanSecurityActivity extends ToolBarActivity implements WifiProvider.OnWifiStateChangedListener, WifiProvider.OnWifiScanResultsListener {
    @BindView(R.id.rorate)
    ImageView rorate;
    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.list)
    VRecyclerView vRecyclerView;
    String currentSSID;
    ObjectAnimator rorateAnimator;
    RecyclerViewAdapter adapter;

    ArrayList<ScanResult> scanResultList;

    /**
     * String resources for the five check steps; their order sets row positions 0 to 4, and the
     * row at position 4 ends the scan.
     */
    Integer[] scans = {R.string.key_678, R.string.key_670, R.string.key_704, R.string.key_702, R.string.key_703};

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wifi_safety;
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseTransitions bindTransitions() {
        return new WifiEnableTransitions();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_664);
        WifiProvider.get().addOnWifiStateChangedListenerList(this);
        WifiProvider.get().startWifiStateChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so the label follows network changes; an empty SSID leaves
        // the previous text.
        currentSSID = WifiProvider.get().getCurrentSSID();
        if (!TextUtils.isEmpty(currentSSID)) {
            ssid.setText(currentSSID);
        }
    }

    @Override
    public void onTransitionsEndWithStart() {
        super.onTransitionsEndWithStart();
        // Without connection info (WifiManager gives none) it skips the rows and goes straight to
        // results.
        if (WifiProvider.get().getCurrentWifiInfo() != null) {
            // Spins once a second with repeat count 100, so it runs 101 turns, about 101 s, unless
            // finish cancels it first.
            rorateAnimator = ObjectAnimator.ofFloat(rorate, "rotation", 0.0f, 360.0f).setDuration(1000);
            rorateAnimator.setInterpolator(new LinearInterpolator());
            rorateAnimator.setRepeatCount(100);
            rorateAnimator.start();

            // Each Integer is a string resource id that a row passes to getString in setData.
            adapter = new RecyclerViewAdapter<WifiScannViewHolder, Integer>(Arrays.asList(scans)) {};
            vRecyclerView.setAdapter(adapter);
        } else {
            scanEnd();
        }
    }

    @Override
    public void onWifiDisabled() {
        Logger.d("onWifiDisabled");
    }

    @Override
    public void onWifiEnabled() {

    }

    @Override
    public void onWifiConnect() {

    }

    @Override
    public void onWifiDisconnect() {

    }

    @Override
    public void onScanWifiResults(List<ScanResult> scanResults) {
        // Kept as an ArrayList for putParcelableArrayListExtra in scanEnd; each delivery replaces
        // the previous list.
        scanResultList = (ArrayList<ScanResult>) scanResults;
    }

    /**
     * If no results have arrived yet, scanResultList is still null when it goes into the intent.
     */
    public void scanEnd() {
        Intent intent = new Intent(this, WifiScannResultsActivity.class);
        intent.putParcelableArrayListExtra("data", scanResultList);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering only when finishing keeps the callbacks active while the screen is only
        // paused.
        if (isFinishing()) {
            WifiProvider.get().removeOnWifiScanResultsListener(this);
            WifiProvider.get().removeOnWifiStateChangedListenerList(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (rorateAnimator != null) {
            rorateAnimator.cancel();
        }
    }
}
