/*
 * Describes the real-time-protection entry of the safety check: four lines of text from string
 * resources, its type, the disabled-protection icon, and flags saying that restore applies and
 * ignore does not.
 */
package com.lanriza.clean.ui.home.safety_inspection.bean;

import android.app.Activity;
import android.content.Context;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RealTimeProtection implements ISecurity {
    /**
     * Holds the four strings in the order the constructor adds them; getContents returns this
     * list, not a copy.
     */
    List<String> listContents = new ArrayList<>();

    /**
     * The strings are resolved only once, so the text keeps the language in effect when the object
     * was built.
     */
    public RealTimeProtection() {
        Context c = Utils.getApplicationByReflection();
        listContents.add(c.getString(R.string.key_411));
        listContents.add(c.getString(R.string.key_412));
        listContents.add(c.getString(R.string.key_413));
        listContents.add(c.getString(R.string.key_414));
    }

    @Override
    public List<String> getContents() {
        return listContents;
    }

    @Override
    public ThreatsType getType() {
        return ThreatsType.RealTimeProtection;
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_real_time_protection_disabled;
    }

    @Override
    public void ignoreAction(Activity activity) {

    }

    @Override
    public boolean isIgnore() {
        return false;
    }

    @Override
    public boolean isRestore() {
        return true;
    }

    @Override
    public void restoreAction(Activity activity) {
    }
}
