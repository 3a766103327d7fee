/*
 * Shows memory-scan progress, but nothing starts in initView. A caller passes the final percentage
 * to setProgeress, which stores it in pro and runs memoryAnimView toward it. Each onFactor
 * callback prints the value with one decimal, so 42.37 becomes "42.4%", and the transition ends
 * only when factor equals pro exactly.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.MemoryAnimView;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

import java.text.DecimalFormat;

public class ScannMemoryTransitions extends BaseTransitions implements MemoryAnimView.OnFactorListener {
    @BindView(R.id.progress)
    TextView progeress;
    @BindView(R.id.memory_view)
    MemoryAnimView memoryAnimView;
    DecimalFormat fnum = new DecimalFormat("#.#");
    float pro;

    @Override
    public int getLayoutResID() {
        return R.layout.transitions_scann_memory;
    }

    @Override
    public void end() {
        memoryAnimView.end();
    }

    @Override
    public void initView(View view) {
    }

    public void setProgeress(float pro) {
        this.pro = pro;
        memoryAnimView.setProgress(pro, this);
    }

    @Override
    public void onFactor(float factor) {
        progeress.setText(fnum.format(factor) + "%");
        if (factor == pro) {
            ((ToolBarActivity) this.getContext()).endTransitions();
        }
    }
}
