/*
 * Shows the image groups found by PhotoViewModel.scannImageResults in a vertical list, with one
 * ImageFloderViewHolder row per group. initView titles the screen and adds bottom spacing after
 * the last row. initData registers the observer that builds the adapter whenever a result arrives,
 * then starts the scan. onResume refreshes the rows so that changes made on another screen to the
 * shared group objects show on return.
 */
package com.lanriza.clean.ui.home.garbage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.entity.image.IImageResults;
import com.lanriza.clean.ui.home.view.ImageFloderViewHolder;
import com.lanriza.clean.ui.transitions.ScannPhotoTransitions;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class PhotoCleanActivity extends ToolBarActivity<PhotoViewModel> {
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    List<IImageResults<FileData>> results;
    RecyclerViewAdapter<ImageFloderViewHolder, IImageResults<FileData>> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_image_clean;
    }

    @Override
    public BaseTransitions bindTransitions() {
        return new ScannPhotoTransitions();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_172);
        IItemDecoration iItemDecoration = new IItemDecoration();
        // Only the last row gets extra space: dp_30 as its bottom offset, with the other three
        // sides at 0.
        iItemDecoration.setConfigOfLastItem(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_30));
        mRecyclerView.addItemDecoration(iItemDecoration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped before the first result has set an adapter, and when no rows are laid out.
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null && mRecyclerView.getChildCount()>0) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        mViewModel.getLiveData().observe(this, results -> {
            this.results = results;
            Logger.d("iamges Results=" + this.results.size());
            // A new adapter is built for each delivered result and replaces the previous one.
            adapter = new RecyclerViewAdapter<ImageFloderViewHolder, IImageResults<FileData>>(this.results) {
            };
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
        });
        mViewModel.scannImageResults();
    }
}
