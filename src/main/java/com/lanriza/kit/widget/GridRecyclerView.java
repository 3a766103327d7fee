/*
 * A RecyclerView that always lays items out in a grid. The three-argument constructor, which the
 * other two reach through this(...), builds the GridLayoutManager once and installs it. The span
 * count read from the XML is fixed at inflation; setSpanCount later changes the span count, the
 * direction and the orientation together on that same manager.
 */
package com.lanriza.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;

/**
 * A RecyclerView with its own vertical GridLayoutManager; the span count comes from
 * {@code app:spanCount} (3 when absent).
 */
public class GridRecyclerView extends RecyclerView {
    private final GridLayoutManager gridLayoutManager;

    public GridRecyclerView(Context context) {
        this(context, null);
    }

    public GridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute, so a theme attribute can also supply
        // spanCount. The TypedArray is recycled once the value is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridRecyclerView, defStyle, 0);
        int spanCount = a.getInt(R.styleable.GridRecyclerView_spanCount, 3);
        a.recycle();
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        setLayoutManager(gridLayoutManager);
    }

    public void setSpanCount(int spanCount, boolean reverseLayout, boolean vertical) {
        gridLayoutManager.setSpanCount(spanCount);
        gridLayoutManager.setReverseLayout(reverseLayout);
        // VERTICAL and HORIZONTAL are inherited from RecyclerView and have the same values as the
        // layout manager's orientation constants.
        gridLayoutManager.setOrientation(vertical ? VERTICAL : HORIZONTAL);
    }
}
