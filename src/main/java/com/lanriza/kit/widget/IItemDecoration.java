/*
 * Sets each item's offsets by copying from one shared Rect. Once setConfigOfLastItem has been
 * called, the adapter's last item takes a separate Rect instead. addConfig overwrites the shared
 * Rect in place, while setConfigOfLastItem replaces the last-item Rect.
 */
package com.lanriza.kit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts fixed offsets (px) around every item, and other offsets around the last item when
 * {@link #setConfigOfLastItem} was called.
 */
public class IItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect config = new Rect();
    private Rect lastItemConfig;

    public IItemDecoration() {
    }

    public IItemDecoration(int left, int top, int right, int bottom) {
        addConfig(left, top, right, bottom);
    }

    public void addConfig(int left, int top, int right, int bottom) {
        config.set(left, top, right, bottom);
    }

    public void setConfigOfLastItem(int left, int top, int right, int bottom) {
        lastItemConfig = new Rect(left, top, right, bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed reports NO_POSITION and keeps the normal offsets. With 5 items,
        // only position 4 (getItemCount() - 1) counts as last.
        boolean last = lastItemConfig != null && position != RecyclerView.NO_POSITION
                && position == state.getItemCount() - 1;
        // set copies the chosen Rect's values, so neither stored Rect is handed to RecyclerView.
        outRect.set(last ? lastItemConfig : config);
    }
}
