/*
 * Shows one file as an image in a preview list, loading it through Glide on each bind.
 */
package com.lanriza.clean.ui.home.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class ImagePreviewViewHolder extends RecyclerViewHolder<FileData> {
    @BindView(R.id.iv)
    ImageView imageView;

    public ImagePreviewViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_photo_preview);
    }

    @Override
    public void setData(FileData data) {
        // The image is loaded from the file held by the data. A recycled view is given the new
        // file on each bind.
        GlideManager.displayImage(imageView, data.getData());
    }
}
