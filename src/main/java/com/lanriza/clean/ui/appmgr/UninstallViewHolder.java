/*
 * Fills one listitem_uninstall row from an AppInfo: icon, name, last-update date, formatted size,
 * and a check mark whose activated state shows the item's selected flag.
 */
package com.lanriza.clean.ui.appmgr;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateTimeUtil;
import com.lanriza.kit.utils.StringUtil;

public class UninstallViewHolder extends RecyclerViewHolder<AppInfo> {
    @BindView(R.id.iconView)
    ImageView iconView;

    @BindView(R.id.nameView)
    TextView textView;

    /**
     * Public so the fragment's click listener can flip the check mark directly without rebinding
     * the row.
     */
    @BindView(R.id.iv_check)
    public ImageView mIvCheck;

    @BindView(R.id.tv_size)
    TextView mTvSize;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    public UninstallViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_uninstall);
    }

    @Override
    public void setData(AppInfo appInfo) {
        iconView.setImageDrawable(appInfo.getIcon());
        textView.setText(appInfo.getAppName());
        // Shows only the day of the package's last update time.
        mTvTime.setText(DateTimeUtil.stampToDate(appInfo.getLastTimeStamp(), "yyyy-MM-dd"));
        mTvSize.setText(StringUtil.formatFileSize(appInfo.getSize()));
        mIvCheck.setActivated(appInfo.isSelected());
    }

}
