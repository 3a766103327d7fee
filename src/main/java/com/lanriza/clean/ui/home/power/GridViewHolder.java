/*
 * A grid cell for one LocalAppBean: the constructor hands the parent and the griditem_app layout
 * to RecyclerViewHolder, and setData fills in the icon, name and check mark from the bean.
 */
package com.lanriza.clean.ui.home.power;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.LocalAppBean;

public class GridViewHolder extends RecyclerViewHolder<LocalAppBean> {
    @BindView(R.id.checkBox)
    ImageView checkBox;
    @BindView(R.id.iconView)
    ImageView imageView;
    @BindView(R.id.nameView)
    TextView textView;

    public GridViewHolder(ViewGroup parent) {
        super(parent, R.layout.griditem_app);
    }



    @Override
    public void setData(LocalAppBean data) {
        imageView.setImageDrawable(data.getIcon(imageView.getContext()));
        textView.setText(data.getAppName());
        // The check mark starts selected for non-system apps and unselected for system apps.
        checkBox.setSelected(!data.isSystemApp());
    }

    public ImageView getCheckBox() {
        return checkBox;
    }
}
