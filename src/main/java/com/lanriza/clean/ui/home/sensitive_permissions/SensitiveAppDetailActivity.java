/*
 * Shows one app's permission summary: its icon, name, sensitive and normal counts, and a list of
 * its sensitive permission strings. The app comes through the static mAppInfo, which
 * SensitiveAppsViewHolder sets just before starting this activity; when mAppInfo is null, nothing
 * is filled in.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.AppUtil;
import com.lanriza.kit.widget.VRecyclerView;

public class SensitiveAppDetailActivity extends ToolBarActivity {
    @BindView(R.id.iv_icon)ImageView mIvIcon;
    @BindView(R.id.tv_title)TextView mTvTitle;
    @BindView(R.id.tv_sub_title)TextView mTvSubTitle;
    @BindView(R.id.tv_sensitive_permission_size)TextView mTvSensitiveSize;
    @BindView(R.id.tv_normal_permission_size)TextView mTvNormalSize;
    @BindView(R.id.recyclerView) VRecyclerView mRecyclerView;
    /**
     * Static, so it is shared across instances and keeps the last app tapped until it is set
     * again.
     */
    public static SensitivePerAppInfo mAppInfo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sensitive_app_detail;
    }

    @Override
    public void initData() {
        if(mAppInfo != null) {
            mIvIcon.setImageDrawable(mAppInfo.getIcon());
            mTvTitle.setText(mAppInfo.getAppName());
            // The count goes in as text; for example, with 3 sensitive permissions key_458 is
            // formatted with "3".
            mTvSubTitle.setText(getString(R.string.key_458, mAppInfo.getSensitiveSize()+""));
            mTvNormalSize.setText(mAppInfo.getNormalSize()+"");
            mTvSensitiveSize.setText(mAppInfo.getSensitiveSize()+"");

            // Each row of the list is one sensitive permission string, bound by
            // SensitivAppsDetailViewHolder.
            mRecyclerView.setAdapter(new RecyclerViewAdapter<SensitivAppsDetailViewHolder, String>(mAppInfo.sensitivePermissionList){});
        }
    }

    /**
     * Opens AppUtil's app detail page for the package of mAppInfo; without one it does nothing.
     */
    public void onClick(View v){
        if (mAppInfo != null) {
            AppUtil.gotoAppDetail(this,mAppInfo.getPackageName());
        }
    }
}
