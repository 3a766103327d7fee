/*
 * Fills one VIP plan row from a Vip: its name, its description, the current and original prices,
 * and a tag that depends on the tag type.
 */
package com.lanriza.clean.ui.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.Vip;
import com.lanriza.kit.base.RecyclerViewHolder;

public class VipViewHolder extends RecyclerViewHolder<Vip> {

    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.descView)
    TextView descView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.originalPriceView)
    TextView originalPriceView;
    @BindView(R.id.tagView)
    TextView tagView;

    @BindView(R.id.rootView)
    View rootView;

    public VipViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_vip);
    }

    @Override
    public void setData(Vip data) {
        nameView.setText(data.getName());
        descView.setText(data.getDescription());
        // Both prices get a dollar sign and two decimals; for example, 4.5 becomes $4.50.
        priceView.setText(String.format("$%.2f",data.getPrice()));
        originalPriceView.setText(String.format("$%.2f",data.getOriginalPrice()));
        // Tag type 1 shows HOT, and tag type 0 shows the discount as a percent, so 15.0 gives
        // 15.00%. Any other type leaves the tag text as it was.
        if (data.getTagType() == 1){
            tagView.setText("HOT");
        } else if (data.getTagType() == 0) {
            tagView.setText(String.format("%.2f",data.getDiscount())+"%");
        }
    }
}
