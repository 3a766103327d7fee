/*
 * Shows a section header of the backup list by writing the BackupData title into one TextView.
 */
package com.lanriza.clean.ui.home.view;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.backup.BackupData;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;

public class BackupSectionViewHolder extends FoldRecyclerViewHolder<BackupData> {
    @BindView(R.id.tv)
    TextView textView;
    public BackupSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_backup_section);
    }

    /**
     * Only the title is bound, so nothing else on the header view changes between binds.
     */
    @Override
    public void setData(BackupData data) {
        Logger.d("seciont==" + data.getTitle());
        textView.setText(data.getTitle());
    }
}
