/*
 * Shows a section title in the Wi-Fi results list. The bound value is a string resource id, not
 * display text.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;

public class ScannResultSectionViewHolder extends FoldRecyclerViewHolder<Integer> {
    @BindView(R.id.tv)
    TextView textView;
    Context context;

    public ScannResultSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_wifireslut_section);
        context = parent.getContext();
    }

    @Override
    public void setData(Integer res) {
        // `res` must be a valid string resource id; it is resolved against the parent's context.
        textView.setText(context.getString(res));
    }
}
