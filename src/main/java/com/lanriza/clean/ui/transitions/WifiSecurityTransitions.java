/*
 * Shows the current Wi-Fi SSID with a spinning indicator and a list built from five string ids. If
 * WifiProvider reports no SSID, initView hands control straight back to WifiScannResultsActivity
 * through onScanSecurityEnd and sets up nothing else. Otherwise a linear rotation starts and the
 * list adapter is attached. end cancels the rotation, and onDestroyView cancels each attached row
 * holder before the view goes.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.view.WifiScannViewHolder;
import com.lanriza.clean.ui.home.wifi.WifiScannResultsActivity;
import com.lanriza.clean.utils.WifiProvider;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.Arrays;

public class WifiSecurityTransitions extends BaseTransitions {
  @BindView(R.id.ssid)
  TextView ssid;

  @BindView(R.id.rorate)
  ImageView rorate;

  @BindView(R.id.list)
  VRecyclerView vRecyclerView;

  ObjectAnimator rorateAnimator;

  String currentSSID;

  RecyclerViewAdapter viewAdapter;

  Integer[] scans = {
      R.string.key_678,
      R.string.key_670,
      R.string.key_704,
      R.string.key_702,
      R.string.key_703
  };

  @Override
  public int getLayoutResID() {
    return R.layout.activity_wifi_safety;
  }

  @Override
  public void end() {
    if (rorateAnimator != null) {
      rorateAnimator.cancel();
    }
    rorateAnimator = null;
  }

  @Override
  public void initView(View view) {
    currentSSID = WifiProvider.get().getCurrentSSID();
    // A null and an empty SSID both count as no network. The host must be a
    // WifiScannResultsActivity for the cast to hold, and the early return leaves rorateAnimator
    // unset, which end tolerates.
    if (TextUtils.isEmpty(currentSSID)) {
      ((WifiScannResultsActivity) getContext()).onScanSecurityEnd();
      return;
    }
    ssid.setText(currentSSID);
    rorateAnimator = ObjectAnimator.ofFloat(rorate, "rotation", 0, 360).setDuration(1000);
    rorateAnimator.setInterpolator(new LinearInterpolator());
    // 100 repeats of a one-second turn keep it spinning for about 101 seconds unless end cancels
    // it.
    rorateAnimator.setRepeatCount(100);
    rorateAnimator.start();

    viewAdapter = new RecyclerViewAdapter<WifiScannViewHolder, Integer>(Arrays.asList(scans)) {
    };
    vRecyclerView.setAdapter(viewAdapter);
  }

  @Override
  public void onDestroyView() {
    // Each attached row is cancelled before the view is torn down, whatever its adapter position.
    for (int i = 0; i < vRecyclerView.getChildCount(); i++) {
      ((WifiScannViewHolder) vRecyclerView.getChildViewHolder(vRecyclerView.getChildAt(i))).cancel();
    }
    // Rows are cancelled first, while the recycler view and its children are still attached.
    super.onDestroyView();
  }
}
