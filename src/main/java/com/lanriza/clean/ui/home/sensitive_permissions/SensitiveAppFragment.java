/*
 * Lists the apps that hold sensitive permissions under the key_454 title, with the subtitle
 * hidden.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import android.view.View;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

public class SensitiveAppFragment extends SensitiveFragment<SensitivePerAppInfo> {
    RecyclerViewAdapter<SensitiveAppsViewHolder,SensitivePerAppInfo> mAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvSubTitle.setVisibility(View.GONE);
        mTvTitle.setText(R.string.key_454);
    }

    @Override
    public void setData(List<SensitivePerAppInfo> list) {
        super.setData(list);
        // If the views are not bound yet, the base class keeps the list and initView shows it
        // later.
        if (mRecyclerView == null) return;
        // The first list builds and attaches the adapter; later lists only replace its data.
        if(mAdapter == null){
            mAdapter = new RecyclerViewAdapter<SensitiveAppsViewHolder,SensitivePerAppInfo>(list){

            };
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.setDatas(list);
        }
    }
}
