/*
 * Binds one home-screen grid cell from an ItemData: the icon resource, the title and an optional
 * tag badge.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.item.ItemData;

public class GridViewHolder extends RecyclerViewHolder<ItemData> {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tagView)
    TextView tagView;

    public GridViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.home_grid_item);
    }

    @Override
    public void setData(@Nullable ItemData data) {
        imageView.setImageResource(data.getIcon());
        textView.setText(data.getTitle());
        // The badge takes its text and background from the item's tag. When the item has no tag,
        // INVISIBLE keeps the badge's space, so the cell layout stays the same, and it also hides
        // a badge that a recycled cell showed before.
        if (data.getItemTag() != null) {
            tagView.setText(data.getItemTag().getTag());
            tagView.setBackgroundResource(data.getItemTag().getIcon());
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }
    }
}
