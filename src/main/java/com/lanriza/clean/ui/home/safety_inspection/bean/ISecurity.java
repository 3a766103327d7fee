/*
 * Contract for one safety-check finding: its text lines, type and icon, whether ignore and restore
 * apply, and their handlers.
 */
package com.lanriza.clean.ui.home.safety_inspection.bean;

import android.app.Activity;

import java.util.List;

public interface ISecurity {
    List<String> getContents();
    ThreatsType getType();
    int getIcon();
    boolean isIgnore();
    boolean isRestore();
    void ignoreAction(Activity activity);
    void restoreAction(Activity activity);
}
