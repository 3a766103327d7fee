package com.lanriza.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lays its items out in a vertical list by itself, unless the layout names
 * another layoutManager.
 */
public class VRecyclerView extends RecyclerView {

    public VRecyclerView(Context context) {
        this(context, null);
    }

    public VRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        }
    }
}
