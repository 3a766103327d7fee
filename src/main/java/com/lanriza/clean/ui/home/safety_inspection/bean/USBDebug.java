/*
 * Describes the USB-debugging entry of the safety check, with both actions available. Ignoring
 * sets the USB ignore flag in the security config, and restoring calls
 * DeviceUtil.startDevelopmentActivity with the given activity. Its two text lines are resources
 * key_429 then key_428, read once at construction.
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

public class USBDebug implements ISecurity {
    /**
     * Every getContents call returns this same list, in the order the constructor filled it.
     */
    List<String> listContents = new ArrayList<>();

    public USBDebug() {
        Context c = Utils.getApplicationByReflection();
        listContents.add(c.getString(R.string.key_429));
        listContents.add(c.getString(R.string.key_428));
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
        return ThreatsType.USBDebug;
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_usb_debug_unopened;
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
