/*
 * Recycler row for one cached file: the constructor inflates the subitem layout and binds
 * pathView, and setData writes the file's absolute path into it.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;

import java.io.File;

public class CacheGarbageSubItemView extends RecyclerViewHolder<File> {
    @BindView(R.id.pathView)
    TextView pathView;

    public CacheGarbageSubItemView(ViewGroup parent) {
        super(parent, R.layout.listitem_cache_grabage_subitem);
    }

    @Override
    public void setData(File data) {
        pathView.setText(data.getAbsolutePath());
    }
}
