/*
 * Shows the cache garbage found by one scan as a list with its summed size, and lets the user go
 * on to the cleaning screen. initView creates and shows a loading dialog. initData registers an
 * observer on the view model's live data and then starts a Cache scan; each delivery hides the
 * dialog and either fills the list and size views or resets them to zero. onClick opens
 * GarbageCleanActivity when both storage permissions are held and otherwise asks for them, with
 * onRequestPermissionsResult retrying the start. The isCleanNow flag makes onRestart rescan once
 * after that round trip.
 */
package com.lanriza.clean.ui.home.app_report;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.ui.dialog.LoadingDialog;
import com.lanriza.clean.ui.home.garbage.GarbageCleanActivity;
import com.lanriza.clean.ui.home.garbage.GarbageViewModel;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.PermissionsUtils;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.List;

public class AppReportActivity extends ToolBarActivity<GarbageViewModel> {
    /**
     * Passed to the permission prompt and matched in onRequestPermissionsResult; results with any
     * other code are ignored there.
     */
    public static final int REQUEST_CODE_SCAN_PERMISSION = 100;
    @BindView(R.id.btn_bottom)
    Button mBtnBottom;
    @BindView(R.id.tv_total_size)
    TextView mTvTotalSize;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.recyclerView)
    VRecyclerView mRecyclerView;
    /**
     * Built on the first non-empty result and reused afterwards through setDatas, so a rescan
     * replaces the rows instead of creating a second adapter.
     */
    RecyclerViewAdapter<AppReportViewHolder, IGarbage> adapter;
    LoadingDialog loadingDialog;
    /**
     * Raised by onClick and consumed by onRestart, so only a return after a click triggers a
     * rescan.
     */
    private boolean isCleanNow;

    @Override
    public void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        // The dialog appears before initData starts the scan and is dismissed by the first live
        // data delivery, whether that result is empty or not.
        showDialog();
    }

    @Override
    public void initData() {
        setTitle(R.string.key_24);
        mViewModel.getLiveData().observe(this, garbageSets -> {
            dismissDialog();
            if (garbageSets != null && !garbageSets.isEmpty()) {
                // Only the first set's list is displayed; any further sets in the result are
                // ignored.
                List<IGarbage> iGarbageList = garbageSets.get(0).getGarbageSet();
                long totalSize = 0;
                // Sizes are summed as longs; for example, items of 1024 and 2048 give 3072, which
                // StringUtil splits into a number string and a unit string for the two text views.
                for (IGarbage garbage : iGarbageList) {
                    totalSize += garbage.getSize();
                }
                String[] totalSizeFormat = StringUtil.formatFileUnitSize(totalSize);
                mTvTotalSize.setText(totalSizeFormat[0]);
                mTvUnit.setText(totalSizeFormat[1]);
                mBtnBottom.setVisibility(View.VISIBLE);
                // The first non-empty delivery creates and attaches the adapter; later deliveries
                // only swap its data.
                if (adapter == null) {
                    adapter = new RecyclerViewAdapter<AppReportViewHolder, IGarbage>(iGarbageList) {
                    };
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setDatas(iGarbageList);
                }
            } else {
                // A null or empty result hides the list and the button and shows zero bytes.
                mRecyclerView.setVisibility(View.GONE);
                mBtnBottom.setVisibility(View.GONE);
                mTvTotalSize.setText("0");
                mTvUnit.setText("B");
            }
        });
        // The observer is registered above, so the result of this scan reaches it.
        mViewModel.scannSingle(GarbageType.Cache);
    }

    public void showDialog() {
        // The guards let showDialog and dismissDialog be called repeatedly, or before initView has
        // created the dialog, without error.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void onClick(View view){
        // The flag is set before the permission check, so it is raised whichever branch runs
        // below.
        isCleanNow = true;
        // Both write and read storage permissions must be granted before the cleaner is opened.
        String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsUtils.isGranted(AppReportActivity.this, PERMISSIONS)) {
            GarbageCleanActivity.start(this);
        } else {
            PermissionsUtils.checkPermissionFirst(AppReportActivity.this, REQUEST_CODE_SCAN_PERMISSION, PERMISSIONS);
        }
    }
    @Override
    protected void onRestart() {
        // The flag is cleared before rescanning, so one click yields at most one rescan.
        if (isCleanNow) {
            isCleanNow = false;
            mViewModel.scannSingle(GarbageType.Cache);
        }
        super.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant state is re-read through PermissionsUtils instead of from grantResults. If either
        // permission is still missing, nothing happens.
        if (requestCode == REQUEST_CODE_SCAN_PERMISSION) {
            String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionsUtils.isGranted(AppReportActivity.this, PERMISSIONS)) {
                GarbageCleanActivity.start(this);
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_app_report;
    }
}
