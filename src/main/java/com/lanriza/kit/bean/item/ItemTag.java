package com.lanriza.kit.bean.item;

import androidx.annotation.DrawableRes;

import com.lanriza.clean.R;

/**
 * A small badge text on an item, over a background drawable.
 */
public class ItemTag {
    private final int icon;
    private final String tag;

    public ItemTag(String tag) {
        this(R.drawable.keepapp_home_alert_tip_bg, tag);
    }

    public ItemTag(@DrawableRes int icon, String tag) {
        this.icon = icon;
        this.tag = tag;
    }

    public int getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }
}
