/*
 * Lists three bottom tabs in order, each pairing an icon selector drawable id with a label string
 * resource id, read back through getIcon and getName.
 */
package com.lanriza.clean.ui.view;

import com.lanriza.clean.R;

public enum ITab {
    HOME(R.drawable.keepapp_tab_home_selector, R.string.key_154),
    VIP(R.drawable.keepapp_tab_vip_selector, R.string.key_520),
    MORE(R.drawable.keepapp_tab_me_selector, R.string.key_513);

    int icon;
    int name;

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    ITab(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }
}
