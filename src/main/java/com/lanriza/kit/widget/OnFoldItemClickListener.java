package com.lanriza.kit.widget;

import android.view.View;

public interface OnFoldItemClickListener<T> {
    /** position is the item's index inside its section. */
    void onFoldItemClick(View view, T item, int position);
}
