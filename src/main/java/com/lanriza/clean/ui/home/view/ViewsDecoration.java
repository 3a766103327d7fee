/*
 * Item decoration that puts a top gap above each cell and splits the horizontal gap across a
 * three-column row, with no bottom gap.
 */
package com.lanriza.clean.ui.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewsDecoration extends RecyclerView.ItemDecoration {

    int decoration;

    public ViewsDecoration(int decoration) {
        this.decoration = decoration;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = decoration;
        outRect.bottom = 0;
        // Spread the horizontal gaps evenly over a three-column grid
        position = position % 3;
        // With decoration 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0; every cell loses 20 px in width and both inner gaps come to 30
        // px.
        if (position == 0) {
            outRect.left = 0;
            outRect.right = decoration * 2 / 3;
        } else if (position == 1) {
            outRect.left = decoration / 3;
            outRect.right = decoration / 3;
        } else {
            outRect.left = decoration * 2 / 3;
            outRect.right = 0;
        }
    }
}
