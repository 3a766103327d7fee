/*
 * Renders one ITab as a tab button and swaps the parent's background when a tab is clicked.
 * onBindHolder shows the icon and label and stores the position as the item view's tag. onClick
 * reads that tag back, so a click must come after a bind.
 */
package com.lanriza.clean.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.widgets.ITabHolder;

public class TabViewHolder extends ITabHolder<ITab> {


    @BindView(R.id.iv)
    ImageView mIvIcon;
    @BindView(R.id.tv)
    TextView mTvTitle;

    ViewGroup parent;

    public TabViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_bt_tab_item);
        this.parent = parent;
    }

    @Override
    public void onBindHolder(int position, int itemType, ITab item) {
        mIvIcon.setImageResource(item.getIcon());
        mTvTitle.setText(mTvTitle.getContext().getString(item.getName()));
        // Only position 1 sets its own text colour selector; other positions keep the colour the
        // view already has.
        if (position == 1) {
            mTvTitle.setTextColor(mTvTitle.getResources().getColorStateList(R.color.selector_tab_bt_vip));
        }
        itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int position = (int) v.getTag();
        // Tag 1 picks the VIP shadow and any other tag picks the default shadow; for example, tag
        // 2 gives bg_recycler_shadow.
        parent.setBackground(v.getContext().getDrawable(position==1?R.drawable.bg_vip_shadow:R.drawable.bg_recycler_shadow));
    }
}
