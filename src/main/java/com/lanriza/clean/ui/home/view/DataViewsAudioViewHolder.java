/*
 * Shows one audio file in the data views list. The name line shows the file's last-modified time,
 * and the length line its size. The suggest line gives the source title unless the list is grouped
 * by app. Selection handling comes from DataViewsChildViewHolder, whose setData runs first.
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

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataViewsAudioViewHolder extends DataViewsChildViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv)
    TextView name;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.suggest)
    TextView suggest;
    /**
     * Each holder has its own formatter. The pattern renders the timestamp to the second.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DataViewsAudioViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_views_child);
    }

    @Override
    public void setData(LargeFileData data) {
        // Runs the base binding before the audio fields are filled in.
        super.setData(data);
        Logger.d("audio path==" + data.getData().getPath());
        icon.setBackgroundResource(R.drawable.keepapp_ic_whatsapp_list_voice);
        name.setText(format.format(new Date(data.getData().lastModified())));
        length.setText(Utils.bytes2kb(data.getData().length()));

        // In by-app lists the source is already known, so the suggest line is hidden. Otherwise it
        // shows the key_258 text followed by the source title.
        if (isByAppType()) {
            suggest.setVisibility(View.GONE);
        } else {
            suggest.setText(context.getString(R.string.key_258) + data.getSourceTitle());
        }
        itemView.setOnClickListener(onClickListener);
    }


    /**
     * Reads getItemData() when clicked, so it opens whichever file is bound at that moment, not
     * the one bound when the listener was made.
     */
    View.OnClickListener onClickListener = view -> FileUtils.openFiles(view.getContext(),getItemData().getData());
}
