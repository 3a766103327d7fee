package com.lanriza.kit.widget.menu;

import android.graphics.drawable.Drawable;

/**
 * One entry of a menu list: icon, title and a line of description.
 */
public class MenuItem {
    private final Drawable icon;
    private final CharSequence title;
    private final CharSequence description;

    public MenuItem(Drawable icon, CharSequence title, CharSequence description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDescription() {
        return description;
    }
}
