package com.lanriza.clean.ui.home.garbage;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * Row that shows the path of the file behind an APK garbage item.
 */
public class ApkGarbageSubItemView extends RecyclerViewHolder<String> {
    @BindView(R.id.pathView)
    TextView pathView;

    public ApkGarbageSubItemView(ViewGroup parent) {
        super(parent, R.layout.listitem_cache_grabage_subitem);
    }

    @Override
    public void setData(String apkPath) {
        pathView.setText(apkPath);
    }
}
