/*
 * Shows one video file as a thumbnail cell. The cell is aligned according to mPosition modulo 3,
 * and it shows the file size and the video tag. The file's own icon appears only when the list is
 * not grouped by app. GlideManager loads the thumbnail, and a tap opens the file.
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

public class DataViewsVideoViewHolder extends DataViewsChildViewHolder{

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

    public DataViewsVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_views_vertical_child);
    }

    @Override
    public void setData(LargeFileData data) {
        super.setData(data);
        // Remainder 0 keeps END, 1 gives CENTER and 2 gives START; for example, mPosition 4 gives
        // CENTER. Only the non-zero cases pass the params back through setLayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.gravity = Gravity.END;
        if (mPosition%3>0){
            layoutParams.gravity=(mPosition%3==1?Gravity.CENTER:Gravity.START);
            frameLayout.setLayoutParams(layoutParams);
        }
        video.setVisibility(View.VISIBLE);
        length.setText(Utils.bytes2kb(data.getData().length()));
        if (!isByAppType()){
            icon.setVisibility(View.VISIBLE);
            icon.setBackground(data.getIcon());
        }
        GlideManager.displayImage(iv,data.getData());
        itemView.setOnClickListener(onClickListener);
    }

    /**
     * Reads getItemData when the click happens, so it opens whichever file the holder shows at
     * that moment.
     */
    View.OnClickListener onClickListener = view -> FileUtils.openFiles(view.getContext(),getItemData().getData());
}
