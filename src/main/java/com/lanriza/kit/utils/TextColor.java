package com.lanriza.kit.utils;

import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * A piece of text (a String or a string resource) with the colour resource it is shown in.
 */
public class TextColor {
    private final String text;
    @StringRes
    private final int textRes;
    @ColorRes
    private final int color;

    public TextColor(String text, @ColorRes int color) {
        this.text = text;
        this.textRes = 0;
        this.color = color;
    }

    public TextColor(@StringRes int textRes, @ColorRes int color) {
        this.text = null;
        this.textRes = textRes;
        this.color = color;
    }

    public String getText(Resources resources) {
        return text != null ? text : resources.getString(textRes);
    }

    @ColorRes
    public int getColor() {
        return color;
    }
}
