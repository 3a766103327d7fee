/*
 * List row for one app in the data monitor. setData shows the icon, the name and the used bytes
 * formatted by Utils.bytes2kb, while the progress bar is left to the fragment's adapter.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.RecyclerViewHolder;

public class DataMonitorViewHolder extends RecyclerViewHolder<DataMonitorInfo> {
    @BindView(R.id.iconView)
    ImageView iconView;
    @BindView(R.id.nameView)
    TextView textView;
    /**
     * Public so the adapter in DataMonitorFragment can set the percentage, which needs the count's
     * total size that this holder never receives.
     */
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_size)
    TextView mTvSize;

    public DataMonitorViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_data_monitor);
    }

    @Override
    public void setData(DataMonitorInfo dataMonitorInfo) {
        iconView.setImageDrawable(dataMonitorInfo.getIcon());
        textView.setText(dataMonitorInfo.getAppName());
        mTvSize.setText(Utils.bytes2kb(dataMonitorInfo.getDataMonitorSize()));
    }
}
