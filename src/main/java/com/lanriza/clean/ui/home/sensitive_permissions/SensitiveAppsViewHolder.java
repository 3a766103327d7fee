/*
 * Binds one app row with its icon, its name and a subtitle giving its sensitive permission count,
 * for example key_458 formatted with "5". Tapping the row opens SensitiveAppDetailActivity for
 * that app.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;

public class SensitiveAppsViewHolder extends RecyclerViewHolder<SensitivePerAppInfo> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    public SensitiveAppsViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_sensitive_app);
    }

    @Override
    public void setData(SensitivePerAppInfo data) {
        mIvIcon.setImageDrawable(data.getIcon());
        mTvTitle.setText(data.getAppName());
        mTvSubTitle.setText(itemView.getContext().getString(R.string.key_458, data.getSensitiveSize()+""));
        // Kept on the view so that the listener reads the app this row was bound to last.
        itemView.setTag(data);
        itemView.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = v -> {
        // This must be set before startActivity, because the detail screen reads this static field
        // in initData rather than taking the app from the intent.
        SensitiveAppDetailActivity.mAppInfo = (SensitivePerAppInfo) v.getTag();
        Intent intent = new Intent(itemView.getContext(), SensitiveAppDetailActivity.class);
        itemView.getContext().startActivity(intent);
    };
}
