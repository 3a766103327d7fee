package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.List;

/**
 * Shared tab with a title, a count, a subtitle and a list. Subclasses supply the adapter.
 */
public abstract class SensitiveFragment<D> extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.recyclerView)VRecyclerView mRecyclerView;
    List<D> mList;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_sensitive_permissions;
    }

    @Override
    public void initView(View view) {
        // A list that arrived before the pager made these views is shown now.
        if (mList != null) {
            setData(mList);
        }
    }

    /**
     * The list must not be null, because list.size() is called on it. The count shown is that
     * size, e.g. "12". Before the views are bound the list is only kept, for initView.
     */
    public void setData(List<D> list) {
        mList = list;
        if (mTvSize != null) {
            mTvSize.setText("" + list.size());
        }
    }
}
