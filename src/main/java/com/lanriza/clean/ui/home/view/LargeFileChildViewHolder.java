/*
 * Shows one large file as a checkable row with its name, size and icon. Its check state is the
 * file's `cleanable` flag, and a tap anywhere on the row toggles it the same way as the check box.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.utils.GlideManager;

public class LargeFileChildViewHolder extends ItemSelectedViewHolder<LargeFileData> {
    @BindView(R.id.tv)
    TextView name;
    @BindView(R.id.suggest)
    TextView suggest;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.length)
    TextView length;
    Context context;

    public LargeFileChildViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_large_child);
        context = parent.getContext();
    }

    @Override
    public void setData(LargeFileData data) {
        // The base class installs the check listener and syncs the check box, so it must run
        // first.
        super.setData(data);
        name.setText(data.getData().getName());
        length.setText(Utils.bytes2kb(data.getData().length()));
        // Uses the stored icon when there is one; otherwise Glide is given the file itself to
        // draw.
        if (data.getIcon() != null) {
            GlideManager.displayImage(icon, data.getIcon());
        } else {
            GlideManager.displayImage(icon, data.getData());
        }
        // Reuses the check box listener, so a row tap and a box tap take the same path.
        itemView.setOnClickListener(checkClicker);
    }

    @Override
    public boolean getDataChecked() {
        // Reading and writing the same flag keeps the check box and the model in step.
        return getItemData().isCleanable();
    }

    @Override
    public void itemCheck(LargeFileData d, boolean isCheck) {
        d.setCleanable(isCheck);
    }
}
