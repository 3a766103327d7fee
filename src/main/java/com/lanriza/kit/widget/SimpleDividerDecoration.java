/*
 * Draws a bar of one colour and fixed height in a gap reserved under items. getItemOffsets and
 * onDraw both ask hasDivider, so the space left under an item and the bar painted there follow the
 * same rule. The bar is painted in onDraw, which runs before the item views are drawn.
 */
package com.lanriza.kit.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line of one colour under each item of a vertical list.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only the colour is set, so the bar fills with the default paint style.
     */
    private final Paint paint = new Paint();
    private final int height;
    private final boolean includeLast;

    /** A 1px line between items. */
    public SimpleDividerDecoration(@ColorInt int color) {
        this(color, 1, false);
    }

    /** A line heightPx high; includeLast draws it under the last item too. */
    public SimpleDividerDecoration(@ColorInt int color, int heightPx, boolean includeLast) {
        paint.setColor(color);
        this.height = heightPx;
        this.includeLast = includeLast;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without includeLast, 4 items give bars to positions 0 to 2. A view with NO_POSITION,
        // such as one being removed, gets neither space nor bar.
        return position != RecyclerView.NO_POSITION && (includeLast || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bar spans the list's width inside its padding, not the child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                // getDecoratedBottom includes the bottom offset, so subtracting height puts the
                // bar in the reserved gap. Adding translationY keeps the bar under an item during
                // an animation. Example: decorated bottom 200, height 1 and no translation give a
                // bar from 199 to 200.
                int top = parent.getLayoutManager().getDecoratedBottom(child) - height + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
