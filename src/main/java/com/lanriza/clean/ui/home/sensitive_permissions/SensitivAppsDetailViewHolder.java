/*
 * Shows one permission string as a two-line row, turning it into readable text through
 * PermissionsMgr each time setData is called.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.PermissionsMgr;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * Row for one sensitive permission of an app: its readable name and what it allows.
 */
public class SensitivAppsDetailViewHolder extends RecyclerViewHolder<String> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    public SensitivAppsDetailViewHolder(ViewGroup parent) {
        // The layout passed up must contain tv_title and tv_sub_title, which the fields above are
        // bound to.
        super(parent, R.layout.listitem_sensitive_permission);
    }

    @Override
    public void setData(String permission) {
        mTvTitle.setText(PermissionsMgr.getSensitiveName(permission));
        mTvSubTitle.setText(PermissionsMgr.getSensitiveDescribe(permission));
    }
}
