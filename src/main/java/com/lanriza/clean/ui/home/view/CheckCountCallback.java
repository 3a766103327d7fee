package com.lanriza.clean.ui.home.view;

/**
 * Implemented by the screen that hosts checkable rows, so each check change can update its
 * selection. data may be null when only a refresh of the count is wanted.
 */
public interface CheckCountCallback<D> {
    void countCallback(D data, boolean isChecked);
}
