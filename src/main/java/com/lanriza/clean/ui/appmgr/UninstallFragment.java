/*
 * Shows the installed apps with check boxes, a header with their count and size, and an action
 * button labelled with the selected size. initView asks the view model for the list and waits for
 * the "app_installed_list" event, whose AppStatistics the fragment then reads and changes on every
 * click; refreshUI redraws the header, select-all icon and button from it. Uninstalling goes one
 * app at a time: uninstallApp hands the first selected package to AppUtils.uninstall and drops it
 * from the selection, and onActivityResult calls it again for the next one until the selection is
 * empty. Removal notices from InstallStateReceiver take the app out of the list.
 */
package com.lanriza.clean.ui.appmgr;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanriza.clean.R;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.receiver.InstallStateReceiver;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.widget.SimpleDividerDecoration;

public class UninstallFragment extends AppManagerFragment<UninstallViewModel> implements View.OnClickListener, InstallStateReceiver.OnInstallStateChangedListener {
    /**
     * Lets onActivityResult tell the uninstall result apart from other results.
     */
    static final int REQUEST_CODE_UNINSTALL = 1001;
    TextView mTvSize;
    TextView mTvNumber;
    ImageView mIvSelectStatus;
    InstallStateReceiver mInstallStateReceiver;
    RecyclerViewAdapter<UninstallViewHolder, AppInfo> mAdapter;
    AppStatistics appStatistics;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The dialog stays up until the list event arrives and dismisses it.
        showDialog();
        mTvNoInfoTitle.setText(R.string.key_525);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_installed_app, mLayout, false);
        // Index 0 puts the header above the list in mLayout.
        mLayout.addView(headView, 0);
        mTvSize = view.findViewById(R.id.tv_size);
        mTvNumber = view.findViewById(R.id.tv_number);
        mIvSelectStatus = view.findViewById(R.id.iv_select_status);
        mIvSelectStatus.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mViewModel.getInstallList();
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(getResources().getColor(R.color.c5)));
        // Each posted event replaces appStatistics; the adapter is built on the first event and
        // only given the new list afterwards.
        mViewModel.getLiveDataBus().with("app_installed_list", MGEvent.class).observe(this, mgEvent -> {
            dismissDialog();
            // The click handlers and onAppRemoved all read this field, so they rely on this event
            // having arrived first.
            appStatistics = (AppStatistics) mgEvent.getData();
            mTvNumber.setText(String.format("(%d)", appStatistics.getTotalNum()));
            mTvSize.setText(StringUtil.formatFileSize(appStatistics.getTotalSize()));
            if (mAdapter == null) {
                mAdapter = new RecyclerViewAdapter<UninstallViewHolder, AppInfo>(appStatistics.getAppInfos()) {
                    // One listener serves every row; it finds its item from the position stored in
                    // the row's tag.
                    View.OnClickListener onClickListener = v -> {
                        AppInfo info = getData((int) v.getTag());
                        UninstallViewHolder uninstallViewHolder = (UninstallViewHolder) mRecyclerView.getChildViewHolder(v);
                        // The item flag, the check mark and the statistics are changed together so
                        // the row, the header and the button agree without a rebind.
                        if (info.isSelected()) {
                            info.setSelected(false);
                            uninstallViewHolder.mIvCheck.setActivated(false);
                            appStatistics.removeSelected(info);
                        } else {
                            info.setSelected(true);
                            uninstallViewHolder.mIvCheck.setActivated(true);
                            appStatistics.addSelected(info);
                        }
                        refreshUI();
                    };

                    @Override
                    public void onBindViewHolder(UninstallViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // The tag is refreshed on every bind, so a recycled row always points at
                        // the position it currently shows.
                        holder.itemView.setTag(position);
                        holder.itemView.setOnClickListener(onClickListener);

                    }
                };
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setDatas(appStatistics.getAppInfos());
            }
            setLayoutStatus(mAdapter.getItemCount());
            refreshUI();
        });
        mInstallStateReceiver = new InstallStateReceiver(getLifecycleActivity());
        mInstallStateReceiver.registReceiver();
        mInstallStateReceiver.setOnInstallStateChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                uninstallApp();
                break;
            case R.id.iv_select_status:
                // SOME or NONE goes to select all, ALL goes to select none.
                if (!appStatistics.isSelectedAll()) {
                    appStatistics.setSelectAll();
                } else {
                    appStatistics.setSelectNone();
                }
                // Rebinds every row because the bulk calls changed every item's selected flag.
                mAdapter.notifyDataSetChanged();
                setLayoutStatus(mAdapter.getItemCount());
                refreshUI();
                break;
            default:
                break;
        }
    }

    private void uninstallApp() {
        // An empty selection makes this a no-op, which ends the chain of uninstalls.
        if (appStatistics.getSelectedAppInfos() == null || appStatistics.getSelectedAppInfos().isEmpty()) {
            return;
        }
        // Selected [A, B]: A is launched, its flag cleared and it leaves the selection, leaving
        // [B]; when the result returns, B is launched the same way.
        String packageName = appStatistics.getSelectedAppInfos().get(0).getPackageName();
        AppUtils.uninstall(this, packageName, REQUEST_CODE_UNINSTALL);
        for (AppInfo info : appStatistics.getAppInfos()) {
            if (info.getPackageName().equals(packageName)) {
                info.setSelected(false);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        setLayoutStatus(mAdapter.getItemCount());
        // Breaking right after removeSelected matters: the loop walks the same list it removes
        // from, so going on could throw ConcurrentModificationException.
        for (AppInfo info : appStatistics.getSelectedAppInfos()) {
            if (info.getPackageName().equals(packageName)) {
                appStatistics.removeSelected(info);
                break;
            }
        }
        refreshUI();
    }

    private void refreshUI() {
        mIvSelectStatus.setImageResource(appStatistics.getSelectStateIcon());
        mButton.setText(getString(R.string.key_535, StringUtil.formatFileSize(appStatistics.getSelectedSize())));
        // With nothing selected the button is disabled.
        mButton.setEnabled(!appStatistics.isSelectedNone());
        mTvNumber.setText(String.format("(%d)", appStatistics.getTotalNum()));
        mTvSize.setText(StringUtil.formatFileSize(appStatistics.getTotalSize()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the next selected app is started whether this one was
        // removed or the user cancelled.
        if (requestCode == REQUEST_CODE_UNINSTALL) {
            uninstallApp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        mInstallStateReceiver.unRegistReceiver();
    }

    @Override
    public void onAppAdded(String packageName) {

    }

    @Override
    public void onAppRemoved(String packageName) {
        // Breaks after the first match, since removeAppInfo changes the list this loop walks.
        for (AppInfo info : appStatistics.getAppInfos()) {
            if (info.getPackageName().equals(packageName)) {
                appStatistics.removeAppInfo(info);
                mAdapter.notifyDataSetChanged();
                setLayoutStatus(mAdapter.getItemCount());
                refreshUI();
                break;
            }
        }
    }

    @Override
    public void onAppReplaced(String packageName) {

    }
}
