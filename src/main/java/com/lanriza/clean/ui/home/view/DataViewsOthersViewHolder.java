/*
 * Shows a non-media file in the data views list with its name and size. The suggest line gives the
 * source title unless the list is grouped by app. Selection and the by-app flag come from
 * DataViewsChildViewHolder, and a click opens the file.
 */
package com.lanriza.clean.ui.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.utils.FileUtils;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.utils.Logger;

public class DataViewsOthersViewHolder extends DataViewsChildViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv)
    TextView name;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.suggest)
    TextView suggest;

    public DataViewsOthersViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_views_child);
    }

    @Override
    public void setData(LargeFileData data) {
        // Logs the name before the base binding runs.
        Logger.d("name---" + data.getData().getName());
        super.setData(data);
        name.setText(data.getData().getName());
        length.setText(Utils.bytes2kb(data.getData().length()));

        // The suggest line is hidden in by-app lists. Otherwise it shows the key_258 text plus the
        // source title.
        if (isByAppType()) {
            suggest.setVisibility(View.GONE);
        } else {
            suggest.setText(context.getString(R.string.key_258) + data.getSourceTitle());
        }

        itemView.setOnClickListener(onClickListener);
    }

    /**
     * Opens the file bound when the click happens, read through getItemData().
     */
    View.OnClickListener onClickListener = view -> FileUtils.openFiles(view.getContext(),getItemData().getData());
}
