/*
 * Shows a button that opens the system internet connectivity panel so the user can turn the
 * connection on; there is no animation, so end does nothing.
 */
package com.lanriza.clean.ui.transitions;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseTransitions;

public class WifiDisabledTransitions extends BaseTransitions{

  @BindView(R.id.trunon)
  Button button;

  @Override
  public int getLayoutResID() {
    return R.layout.transitions_wifi_disabled;
  }

  @Override
  public void initView(View view) {
    button.setOnClickListener(v -> {
      // Settings.Panel exists only from API level 29, so this action needs at least that level.
      Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
      startActivity(panelIntent);
    });
  }

  @Override
  public void end() {

  }
}
