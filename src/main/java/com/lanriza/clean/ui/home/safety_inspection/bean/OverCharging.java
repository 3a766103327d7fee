/*
 * Describes the overcharging entry of the safety check: two resource strings fixed at
 * construction, its type and icon, and flags saying that ignoring applies and restoring does not.
 * Ignoring records the choice in the security config through setIsOverchargingIgnore(true).
 */
package com.lanriza.clean.ui.home.safety_inspection.bean;

import android.app.Activity;
import android.content.Context;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OverCharging implements ISecurity {
    /**
     * Holds two entries after construction; callers get this list itself, so any change they make
     * shows in later calls.
     */
    List<String> listContents = new ArrayList<>();

    public OverCharging() {
        Context c = Utils.getApplicationByReflection();
        listContents.add(c.getString(R.string.key_416));
        listContents.add(c.getString(R.string.key_417));
    }

    @Override
    public List<String> getContents() {
        return listContents;
    }

    @Override
    public void ignoreAction(Activity activity) {
        Config.get().getSecurityConfig().setIsOverchargingIgnore(true);
    }

    @Override
    public void restoreAction(Activity activity) {

    }

    @Override
    public ThreatsType getType() {
        return ThreatsType.OverCharing;
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_overcharging;
    }

    @Override
    public boolean isIgnore() {
        return true;
    }

    @Override
    public boolean isRestore() {
        return false;
    }
}
