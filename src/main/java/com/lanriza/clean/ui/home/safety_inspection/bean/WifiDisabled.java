/*
 * Describes the Wi-Fi entry of the safety check, with both ignore and restore available. Ignoring
 * stores the ignore flag in the security config. Restoring opens WifiScannResultsActivity from the
 * given activity and then sets the Wi-Fi restore flag, so the flag is written as soon as the
 * screen is requested, not after any scan has finished.
 */
package com.lanriza.clean.ui.home.safety_inspection.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.wifi.WifiScannResultsActivity;
import com.lanriza.clean.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WifiDisabled implements ISecurity {
    List<String> listContents = new ArrayList<>();

    public WifiDisabled() {
        Context c = Utils.getApplicationByReflection();
        listContents.add(c.getString(R.string.key_435));
        listContents.add(c.getString(R.string.key_434));
    }

    @Override
    public List<String> getContents() {
        return listContents;
    }

    @Override
    public void ignoreAction(Activity activity) {
        Config.get().getSecurityConfig().setIsWifiIgnore(true);
    }

    /**
     * The activity must not be null, since startActivity is called on it before the config is
     * touched.
     */
    @Override
    public void restoreAction(Activity activity) {
        activity.startActivity(new Intent(activity, WifiScannResultsActivity.class));
        Config.get().getSecurityConfig().setIsWifiRestore(true);
    }

    @Override
    public ThreatsType getType() {
        return ThreatsType.WifiDisabled;
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_wifi_protection_disabled;
    }

    @Override
    public boolean isIgnore() {
        return true;
    }

    @Override
    public boolean isRestore() {
        return true;
    }
}
