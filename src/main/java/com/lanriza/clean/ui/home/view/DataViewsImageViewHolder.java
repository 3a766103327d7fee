/*
 * Shows one image or video file as a tile in a three-column grid of the data views screen.
 * Position sets the tile's gravity. The size text and a Glide thumbnail are filled in, and the
 * source icon appears outside by-app lists. A click opens the file.
 */
package com.lanriza.clean.ui.home.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.utils.FileUtils;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.utils.GlideManager;

public class DataViewsImageViewHolder extends DataViewsChildViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.video_tag)
    TextView video;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    public DataViewsImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_views_vertical_child);
    }

    @Override
    public void setData(LargeFileData data) {
        super.setData(data);

        // Same column rule as the backup grid: mPosition % 3 gives 0 END, 1 CENTER and 2 START.
        // For example, position 5 gives START.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        params.gravity = Gravity.END;
        if(mPosition%3 >0){
            params.gravity = mPosition%3 ==1?Gravity.CENTER:Gravity.START;
            frameLayout.setLayoutParams(params);
        }

        length.setText(Utils.bytes2kb(data.getData().length()));
        // The source icon shows only outside by-app lists. This branch makes it VISIBLE and never
        // hides it.
        if (!isByAppType()) {
            icon.setVisibility(View.VISIBLE);
            icon.setBackground(data.getIcon());
        }
        GlideManager.displayImage(iv, data.getData());

        // One listener per holder. It resolves the file through getItemData() at click time.
        itemView.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = view -> FileUtils.openFiles(view.getContext(),getItemData().getData());
}
