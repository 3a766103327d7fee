/*
 * Binds one background-app row: icon and name from a LocalAppBean, with the subtitle hidden.
 * Tapping the row opens that app's detail page through AppUtil.gotoAppDetail.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.utils.AppUtil;

public class BackgroundAppsViewHolder extends RecyclerViewHolder<LocalAppBean> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    public BackgroundAppsViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_sensitive_app);
    }

    @Override
    public void setData(LocalAppBean data) {
        mIvIcon.setImageDrawable(data.getIcon());
        mTvTitle.setText(data.getAppName());
        // The row layout is shared with SensitiveAppsViewHolder, which fills this subtitle with a
        // count, so here it has to be hidden.
        mTvSubTitle.setVisibility(View.GONE);
        // The bean travels on the view, so the one shared listener opens whichever app this row
        // was last bound to.
        itemView.setTag(data);
        itemView.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = v -> {
        LocalAppBean app = (LocalAppBean) v.getTag();
        AppUtil.gotoAppDetail(v.getContext(), app.getPackageName());
    };
}
