/*
 * Shows progress through a batch of files. newInstance stores the total and a backup flag in the
 * arguments, and getInstanceBundle reads them back. initView then shows "0 /total", a title and a
 * cancel button. Callers report each step through setCurrentCount, which updates the progress bar
 * percentage and the counter text.
 */
package com.lanriza.clean.ui.transitions;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.data_collation.DataViewsActivity;
import com.lanriza.clean.ui.home.view.DataCollationViewHolder;
import com.lanriza.clean.ui.transitions.view.CustomProgressView;
import com.lanriza.kit.base.BaseTransitions;

public class FileProgressTransitions extends BaseTransitions {
    @BindView(R.id.tv_pro)
    TextView textView;

    @BindView(R.id.title)
    TextView type;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.progress)
    CustomProgressView customProgressView;

    /**
     * Total number of files; it stays 0 until getInstanceBundle reads it from the arguments.
     */
    int count;

    boolean isBackup=true;

    public static FileProgressTransitions newInstance(int count,boolean isBackup){
        FileProgressTransitions fileProgressTransitions=new FileProgressTransitions();
        Bundle bundle=new Bundle();
        bundle.putInt("count",count);
        bundle.putBoolean("backup",isBackup);
        fileProgressTransitions.setArguments(bundle);
        return fileProgressTransitions;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        this.count = bundle.getInt("count");
        isBackup=bundle.getBoolean("backup");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.transitions_filepro;
    }

    @Override
    public void initView(View view) {
        textView.setText(getSpan("0", "" + count));
        // The backup title comes from the currently selected collation type's scan-backup string;
        // otherwise key_262 is used.
        type.setText(getString(isBackup? DataCollationViewHolder.currentCollationData.getType().getScanBackup():R.string.key_262));
        // This listener assumes the host is a DataViewsActivity. setCancelClicker replaces it, but
        // only when called after initView, which otherwise overwrites it.
        cancel.setOnClickListener(v -> {
            ((DataViewsActivity) getContext()).cancel();
        });
    }

    public void setCancelClicker(View.OnClickListener clickListener) {
        cancel.setOnClickListener(clickListener);
    }

    public void setCurrentCount(int current){
        // Truncated integer percent: 3 of 8 gives 0.375 × 100 = 37.5, shown as 37. A count of 0
        // gives NaN or Infinity, which cast to 0 or Integer.MAX_VALUE.
        int pro=(int)(((float)current/count)*100f);
        customProgressView.setProgress(pro);
        textView.setText(getSpan(""+current,""+count));
    }

    /**
     * Builds "current /count" and styles everything after the current number: in "3 /8", the text
     * " /8" is drawn in the white80 colour at 13 dp.
     */
    SpannableString getSpan(String current, String count){
        SpannableString spannableString=new SpannableString(current+" /"+count);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.white80)),current.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13,true),current.length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void end() {

    }
}
