package com.lanriza.clean.ui.home.view;

/**
 * Implemented by item rows, so a section header can push its checked state down to them.
 */
public interface ItemCheckedNotifyer {
    void itemCheckNotify(boolean check);
}
