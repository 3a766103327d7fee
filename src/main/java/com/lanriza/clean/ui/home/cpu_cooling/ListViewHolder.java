/*
 * Binds a LocalAppBean to a listitem_app row: icon, app name, and a check image whose activated
 * state mirrors the bean's check flag. setData stores the bean as the check view's tag and
 * attaches one shared listener. A tap flips the activated state and writes it back to whichever
 * bean the tag holds, so the tag must be set before any click.
 */
package com.lanriza.clean.ui.home.cpu_cooling;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.LocalAppBean;

public class ListViewHolder extends RecyclerViewHolder<LocalAppBean> {
    @BindView(R.id.iconView)
    ImageView iconView;

    @BindView(R.id.nameView)
    TextView textView;

    @BindView(R.id.iv_check)
    ImageView mIvCheck;

    /**
     * One listener instance serves the holder; it finds its bean through the view tag, so a
     * recycled row always updates the bean bound most recently.
     */
    View.OnClickListener onClickListener = v -> {
        if (v.getId() == R.id.iv_check) {
            v.setActivated(!v.isActivated());
            LocalAppBean bean = (LocalAppBean) v.getTag();
            bean.setCheck(v.isActivated());
        }
    };

    public ListViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_app);
    }
    @Override
    public void setData(LocalAppBean data) {
        iconView.setImageDrawable(data.getIcon(iconView.getContext()));
        textView.setText(data.getAppName());
        // The activated state is reset from the bean on every bind, so a recycled row does not
        // keep the previous item's check.
        mIvCheck.setActivated(data.isCheck());
        mIvCheck.setTag(data);
        mIvCheck.setOnClickListener(onClickListener);
    }
}
