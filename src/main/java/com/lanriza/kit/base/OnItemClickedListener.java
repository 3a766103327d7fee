package com.lanriza.kit.base;

import android.view.View;

/**
 * Row click of a RecyclerViewAdapter.
 */
public interface OnItemClickedListener<T> {
    void onItemClicked(View itemView, T data, int position);
}
