/*
 * Base fragment for the app-manager tabs, built on one layout with a content section, an action
 * button, a list and an empty-state section. Subclasses call super.initView, which creates the
 * loading dialog. They then call setLayoutStatus with their item count to switch between the
 * content and empty sections.
 */
package com.lanriza.clean.ui.appmgr;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.dialog.LoadingDialog;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.BaseViewModel;

public class AppManagerFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
    LoadingDialog loadingDialog;
    @BindView(R.id.layout_total)
    protected LinearLayout mLayout;
    @BindView(R.id.btn_action)
    protected Button mButton;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_info)
    protected LinearLayout mLayoutNoInfo;
    @BindView(R.id.tv_no_info_title)
    protected TextView mTvNoInfoTitle;

    @Override
    public void initView(View view) {
        loadingDialog = new LoadingDialog(getLifecycleActivity());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_app_manager;
    }

    /**
     * Any count above zero shows the content section and hides the empty one, and zero or less
     * does the reverse.
     */
    public void setLayoutStatus(int count) {
        if (count > 0) {
            mLayout.setVisibility(View.VISIBLE);
            mLayoutNoInfo.setVisibility(View.GONE);
        } else {
            mLayout.setVisibility(View.GONE);
            mLayoutNoInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both dialog helpers do nothing before initView creates the dialog, and they skip the call
     * when the dialog is already in the wanted state.
     */
    public void showDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
