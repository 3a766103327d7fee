/*
 * Runs a configurable scan animation on an OverlappingAnimView and closes the transition when the
 * view reports 100%. newInstance stores a CommonOverlapping in the arguments, and
 * getInstanceBundle reads it back into common. initView uses common to size the view, choose its
 * two layers and set the title. While the view animates, it calls onFactor to move the scan image
 * and onOverProgress to update the percentage.
 */
package com.lanriza.clean.ui.transitions;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.OverlappingAnimView;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

public class ScanCpuTransitions extends BaseTransitions implements OverlappingAnimView.OnFactorListener {

    @BindView(R.id.over)
    OverlappingAnimView overlappingAnimView;
    @BindView(R.id.scann)
    ImageView mIvScann;
    @BindView(R.id.progress)
    TextView progeress;
    @BindView(R.id.title)
    TextView textView;
    /**
     * Null when the arguments hold no "tag" entry, and then initView and onOverProgress keep the
     * layout's defaults.
     */
    CommonOverlapping common;

    @Override
    public void getInstanceBundle(Bundle args) {
        super.getInstanceBundle(args);
        common = (CommonOverlapping) args.getSerializable("tag");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.transition_scann_cpu;
    }

    @Override
    public void end() {
        overlappingAnimView.end();
    }

    @Override
    public void initView(View view) {
        if (common != null) {
            // The size is overridden only when both width and height are non-zero, and the cast
            // needs the view's parent to be a RelativeLayout.
            if (common.getOverlappingWidth() != 0 && common.getOverlappingHeight() != 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) overlappingAnimView.getLayoutParams();
                layoutParams.width = common.getOverlappingWidth();
                layoutParams.height = common.getOverlappingHeight();
                overlappingAnimView.setLayoutParams(layoutParams);
            }
            overlappingAnimView.setLayer(common.getBelowDrawableRes(), common.getAboveDrawableRes());
            if (common.getTitleRes() != 0) {
                textView.setText(getString(common.getTitleRes()));
            }
        }
        overlappingAnimView.setRepeat(1);
        overlappingAnimView.start(this);
    }

    public static ScanCpuTransitions newInstance(CommonOverlapping commonOverlapping) {
        ScanCpuTransitions cpuTransitions = new ScanCpuTransitions();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", commonOverlapping);
        cpuTransitions.setArguments(bundle);
        return cpuTransitions;
    }

    @Override
    public void onFactor(int factor, int height) {
        if (mIvScann.getVisibility() != View.VISIBLE) {
            mIvScann.setVisibility(View.VISIBLE);
        }
        // The scan image is shown on the first callback and lifted by height pixels, so it follows
        // the animated height.
        mIvScann.setTranslationY(-height);
    }

    @Override
    public void onOverProgress(int progress) {
        // With no common the percentage is always shown; otherwise it is shown only when
        // progressVisiable() allows it.
        if (common == null || common.progressVisiable()) {
            progeress.setText(progress + "%");
        }
        // At 100 the context must be a ToolBarActivity, which is asked to end the transition.
        if (progress == 100) {
            ((ToolBarActivity) this.getContext()).endTransitions();
        }
    }
}
