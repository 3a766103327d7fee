/*
 * Shows the scanned APK groups in the shared app-manager layout and deletes the selected files.
 * Each non-empty result from the list LiveData builds a fresh adapter. The size bus keeps the
 * action button's label and enabled state matched to the selected total. Deleting edits the
 * adapter's list in place, then recomputes the total and refreshes.
 */
package com.lanriza.clean.ui.appmgr;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lanriza.clean.R;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.kit.utils.FileUtils;
import com.lanriza.kit.utils.StringUtil;

import java.util.Iterator;
import java.util.List;

public class ApkFilesFragment extends AppManagerFragment<ApkFilesViewModel> {
    ApkFilesAdapter mAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvNoInfoTitle.setText(R.string.key_524);
        mViewModel.getLiveData().observe(this, new Observer<List<ApkFilesStatistics>>() {
            @Override
            public void onChanged(List<ApkFilesStatistics> statistics) {
                if (statistics.size() > 0) {
                    mAdapter = new ApkFilesAdapter(getLifecycleActivity(), mViewModel, statistics);
                    mRecyclerView.setAdapter(mAdapter);
                    // The button starts at a zero total, so it starts disabled.
                    setBtnInfo(0);
                }
                setLayoutStatus(statistics.size());
            }
        });
        // The event data is the Long total posted by ApkFilesViewModel.recomputeSize.
        mViewModel.getLiveDataBus().with("app_file_size_changed", MGEvent.class).observe(this, event -> {
            if (event != null) {
                setBtnInfo((Long) event.getData());
            }
        });
        mButton.setOnClickListener(v -> {
            // Groups in the none state are skipped. Removing through the iterator avoids a
            // ConcurrentModificationException, and removeSelected keeps the group's count matched
            // to each deleted file.
            for (ApkFilesStatistics statistics : mAdapter.getList()) {
                if (!statistics.isSelectedNone()) {
                    Iterator<AppInfo> iterator = statistics.getAppInfos().iterator();
                    while (iterator.hasNext()) {
                        AppInfo appInfo = iterator.next();
                        if (appInfo.isSelected()) {
                            statistics.removeSelected();
                            FileUtils.deleteFile(appInfo.getFilePath());
                            iterator.remove();
                        }
                    }
                }
            }
            // A second pass drops groups left empty, so no header remains with zero rows. When no
            // groups are left, the empty view is shown.
            Iterator<ApkFilesStatistics> iterator = mAdapter.getList().iterator();
            while (iterator.hasNext()) {
                ApkFilesStatistics statistics = iterator.next();
                if (statistics.getAppInfos().isEmpty()) {
                    iterator.remove();
                }
            }
            mViewModel.recomputeSize(mAdapter.getList());
            mAdapter.notifyDataSetChanged();
            setLayoutStatus(mAdapter.getList().size());
        });
    }

    void setBtnInfo(long size) {
        mButton.setEnabled(size>0);
        mButton.setText(getString(R.string.key_527, StringUtil.formatFileSize(size)));
    }
}
