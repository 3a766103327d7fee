package com.lanriza.clean.ui.home.view;

/**
 * Maps a data value to the row position of a TodoList, or -1 when no row matches.
 */
public interface DPConvert<D> {
    int getPosition(D data);
}
