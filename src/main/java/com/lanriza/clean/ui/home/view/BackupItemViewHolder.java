/*
 * Shows one backed-up file as a tile in a three-per-row grid. setData writes the file name, sets
 * the tile's horizontal gravity from its position, and then calls set(). set() either shows a type
 * icon with the name, or hides both and loads a thumbnail through GlideManager. A click opens the
 * file with FileUtils.openFiles.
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
import com.lanriza.clean.entity.backup.BackupFileData;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.utils.FileUtils;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;

public class BackupItemViewHolder extends FoldRecyclerViewHolder<BackupFileData> {
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.video_tag)
    TextView videoTag;
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    public BackupItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_backup_item);
    }

    @Override
    public void setData(BackupFileData data) {
        Logger.d("item===" + data.getData().getName());
        textView.setText(data.getData().getName());
        // The column comes from mPosition % 3: 0 keeps END, 1 gives CENTER and 2 gives START. For
        // example, position 4 gives 4 % 3 = 1, so CENTER.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        params.gravity = Gravity.END;
        if(mPosition%3 >0){
            params.gravity = mPosition%3 ==1?Gravity.CENTER:Gravity.START;
            frameLayout.setLayoutParams(params);
        }
        set();

        // The lambda captures this call's data, so a click opens the file bound most recently.
        itemView.setOnClickListener(v -> FileUtils.openFiles(v.getContext(),data.getData()));
    }

    /**
     * Reads the type from getItemData(), not from a parameter. OTHER and AUDIO tiles have no
     * thumbnail and show a fixed drawable with the name. All other types hide the name and load
     * the file as an image.
     */
    void set(){
        LargeFileType type = getItemData().getType();
        if(type==LargeFileType.OTHER||type==LargeFileType.AUDIO){
            icon.setVisibility(View.VISIBLE);
            videoTag.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
            imageView.setBackground(null);
            imageView.setVisibility(View.INVISIBLE);
            icon.setBackgroundResource(type==LargeFileType.OTHER?R.drawable.keepapp_ic_album_file:R.drawable.keepapp_ic_album_audio);
            return;
        }
        // The video tag shows only for VIDEO, so IMAGE tiles clear a tag left behind by an earlier
        // bind.
        videoTag.setVisibility(type==LargeFileType.VIDEO?View.VISIBLE:View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.INVISIBLE);
        GlideManager.displayImage(imageView,getItemData().getData());
    }
}
