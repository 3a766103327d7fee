/*
 * Shows one image file as a square, checkable grid thumbnail. The constructor reads a
 * SectionCheckedNotifyer from the parent's tag and computes the cell side. setData sizes and loads
 * the image, then wires the checkbox so that each change sets the file's cleanable flag, notifies
 * the section and reports to the hosting CheckCountCallback. Tapping the image toggles the box and
 * goes through that same listener.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.GlideManager;

public class ImageCheckViewHolder extends RecyclerViewHolder<FileData> {
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.check)
    CheckBox checkBox;
    int imageHeight;
    Context context;
    SectionCheckedNotifyer sectionCheckedNotifyer;

    public ImageCheckViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_imagecheck_item);
        context = parent.getContext();
        // Read only once here, so the parent's tag must already be set when the holder is created.
        sectionCheckedNotifyer = (SectionCheckedNotifyer) parent.getTag();
        // Screen width minus dp_90, split into three columns; for example, 1080 px wide with dp_90
        // at 270 px gives a side of 270 px.
        imageHeight = (CommonUtils.getDm(context).widthPixels - (int) context.getResources().getDimension(R.dimen.dp_90)) / 3;

    }


    @Override
    public void setData(FileData data) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = imageHeight;
        layoutParams.height = layoutParams.width;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideManager.displayImage(imageView, data.getData());
        imageView.setOnClickListener(onClickListener);
        // Installed before setChecked, so binding a holder whose box differs from the file's flag
        // runs this listener once.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            data.setCleanable(isChecked);
            if (sectionCheckedNotifyer != null) {
                sectionCheckedNotifyer.sectionCheckNotify();
            }
            ((CheckCountCallback) context).countCallback(data, isChecked);
        });
        checkBox.setChecked(data.isCleanable());
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    };
}
