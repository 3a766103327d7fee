/*
 * Shows one switch, bound to the automatic safety detection flag in Config's clean config.
 * initData also sets the screen title and gives the toolbar and the system bar setup the same
 * bg_auto_safe_top color.
 */
package com.lanriza.clean.ui.me;

import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

public class AutoSecurityScanActivity extends ToolBarActivity {

    @BindView(R.id.switchView)
    Switch switchView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_auto_security_scan;
    }

    @Override
    public void initData() {
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write back to Config.
        switchView.setChecked(Config.get().getCleanConfig().getAutomaticSafetyDetection());
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the new state straight to the clean config.
                Config.get().getCleanConfig().setAutomaticSafetyDetection(isChecked);
            }
        });
        setTitle(R.string.key_515);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_auto_safe_top));
        setFitSystemForTheme(true, R.color.bg_auto_safe_top);
    }
}
