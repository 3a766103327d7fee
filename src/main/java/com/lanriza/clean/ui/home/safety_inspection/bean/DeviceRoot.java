/*
 * Describes the device-root entry of the safety check as an ISecurity item: two lines of text from
 * string resources, its ThreatsType and icon, and flags saying whether ignore and restore apply.
 * The text is read once, in the constructor, from the Context that
 * Utils.getApplicationByReflection() returns.
 */
package com.lanriza.clean.ui.home.safety_inspection.bean;

import android.app.Activity;
import android.content.Context;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.clean.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DeviceRoot implements ISecurity {
    /**
     * Filled only by the constructor, and getContents hands out this same list, not a copy.
     */
    List<String> listContents = new ArrayList<>();

    public DeviceRoot() {
        Context c = Utils.getApplicationByReflection();
        listContents.add(c.getString(R.string.key_422));
        listContents.add(c.getString(R.string.key_423));
    }

    @Override
    public List<String> getContents() {
        return listContents;
    }

    @Override
    public void ignoreAction(Activity activity) {
        Config.get().getSecurityConfig().setIsUsbIgnore(true);
    }

    @Override
    public void restoreAction(Activity activity) {
        DeviceUtil.startDevelopmentActivity(activity);
    }

    @Override
    public ThreatsType getType() {
        return ThreatsType.DeviceRoot;
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_phone_root;
    }

    @Override
    public boolean isIgnore() {
        return false;
    }

    @Override
    public boolean isRestore() {
        return false;
    }
}
