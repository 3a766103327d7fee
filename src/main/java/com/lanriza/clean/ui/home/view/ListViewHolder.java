/*
 * Shows one menu entry as a list row with an icon, a title and a description.
 */
package com.lanriza.clean.ui.home.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.widget.menu.MenuItem;

public class ListViewHolder extends RecyclerViewHolder<MenuItem> {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.subTitleView)
    TextView subTitleView;

    public ListViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_list_item);
    }

    @Override
    public void setData(MenuItem data) {
        // The icon comes as a ready drawable, so nothing is loaded asynchronously here.
        imageView.setImageDrawable(data.getIcon());
        titleView.setText(data.getTitle());
        subTitleView.setText(data.getDescription());
    }
}
