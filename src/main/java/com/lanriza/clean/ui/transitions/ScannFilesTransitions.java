/*
 * Plays the file-scan animation on an OverlappingAnimView, moving the scan image with each height
 * the view reports. When progress reaches 100 it asks the hosting ToolBarActivity to end the
 * transition, and end() stops the view's animation.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.OverlappingAnimView;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

public class ScannFilesTransitions extends BaseTransitions implements OverlappingAnimView.OnFactorListener {

    @BindView(R.id.over)
    OverlappingAnimView overlappingAnimView;
    @BindView(R.id.scann)
    ImageView mIvScann;

    @Override
    public int getLayoutResID() {
        return R.layout.transition_scann_files;
    }

    @Override
    public void end() {
        overlappingAnimView.end();
    }

    @Override
    public void initView(View view) {
        overlappingAnimView.start(this);
        overlappingAnimView.setRepeat(1);
    }

    @Override
    public void onFactor(int factor, int height) {
        if (mIvScann.getVisibility() != View.VISIBLE) {
            mIvScann.setVisibility(View.VISIBLE);
        }
        // The image is made visible on the first callback, then lifted by height pixels each time.
        mIvScann.setTranslationY(-height);
    }

    @Override
    public void onOverProgress(int progress) {
        if (progress == 100) {
            ((ToolBarActivity) this.getContext()).endTransitions();
        }
    }
}
