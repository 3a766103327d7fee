/*
 * Lists background apps under the key_460 title with a key_461 subtitle shown, reusing the count
 * and deferred-binding logic of SensitiveFragment.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.LocalAppBean;

import java.util.List;

public class SensitiveBackgroundFragment extends SensitiveFragment<LocalAppBean>{
    RecyclerViewAdapter<BackgroundAppsViewHolder,LocalAppBean> mAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvTitle.setText(R.string.key_460);
        mTvSubTitle.setVisibility(View.VISIBLE);
        mTvSubTitle.setText(R.string.key_461);
    }

    @Override
    public void setData(List<LocalAppBean> list) {
        super.setData(list);
        // Before the views exist, the list is only stored; initView in the base class later passes
        // it back here.
        if (mRecyclerView == null) return;
        // The adapter is built once; later lists go to setDatas.
        if(mAdapter == null){
            mAdapter = new RecyclerViewAdapter<BackgroundAppsViewHolder,LocalAppBean>(list){

            };
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.setDatas(list);
        }
    }
}
