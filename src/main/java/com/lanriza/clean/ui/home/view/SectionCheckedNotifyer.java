/*
 * Callback a section implements so its child rows can request a recomputation.
 */
package com.lanriza.clean.ui.home.view;

public interface SectionCheckedNotifyer {
    void sectionCheckNotify();
}
