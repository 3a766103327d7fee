package com.lanriza.kit.widget;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives a section header of a {@link FoldViewAdapter} the whole row of the grid and an item one
 * cell.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final FoldViewAdapter<?, ?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(FoldViewAdapter<?, ?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == FoldViewAdapter.TYPE_SECTION ? layoutManager.getSpanCount() : 1;
    }
}
