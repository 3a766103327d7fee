/*
 * One tab page of the data monitor. It lists the apps of one DataMonitorCount, passed through the
 * arguments as a Serializable, along with their count and a bar showing each app's share of the
 * count's total.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;

public class DataMonitorFragment extends BaseFragment {
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    static final String tabKey = "fragment_tab_key";
    DataMonitorCount mDataMonitorCount;

    RecyclerViewAdapter<DataMonitorViewHolder, DataMonitorInfo> mAdapter;

    public static DataMonitorFragment newInstance(DataMonitorCount monitorCount) {
        DataMonitorFragment fragment = new DataMonitorFragment();
        Bundle args = new Bundle();
        args.putSerializable(tabKey, monitorCount);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        mDataMonitorCount = (DataMonitorCount) bundle.getSerializable(tabKey);
    }

    @Override
    public void initView(View view) {
        // Shows how many apps used data in this period; the empty string turns the int into text.
        mTvCount.setText(mDataMonitorCount.getMonitorInfoList().size() + "");
        mAdapter = new RecyclerViewAdapter<DataMonitorViewHolder, DataMonitorInfo>(mDataMonitorCount.getMonitorInfoList()){
            @Override
            public void onBindViewHolder(DataMonitorViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Multiplying before dividing keeps the integer result exact: an app with 250
                // bytes out of a total of 1000 gives 250*100/1000 = 25, whereas 250/1000 alone
                // would already be 0.
                long percent = getData(position).getDataMonitorSize()*100 / mDataMonitorCount.getTotalSize();
                holder.mProgressBar.setProgress((int) percent);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_data_monitor;
    }
}
