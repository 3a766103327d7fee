/*
 * Shows one large-data category as a row with an icon, a title followed by its size in a smaller
 * primary-coloured span, and a description. Tapping a row that holds data passes that LargeData to
 * DataViewsActivity through a static field on DataCollationViewHolder, then opens the activity;
 * tapping an empty category does nothing.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.ui.home.data_collation.DataViewsActivity;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.RecyclerViewHolder;

public class SpecialManuallyViewHolder extends RecyclerViewHolder<LargeData> {
    Context context;
    @BindView(R.id.icon)
    ImageView imageView;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.bottom)
    TextView bottom;

    public SpecialManuallyViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_manually_child);
        context = parent.getContext();
    }

    @Override
    public void setData(LargeData data) {
        imageView.setBackground(context.getResources().getDrawable(data.getDrawableRes()));
        // The size text comes from Utils.bytes2kb on the file length and is drawn at 13 in
        // colorPrimary.
        top.setText(getSpan(context.getString(data.getStringRes()), Utils.bytes2kb(data.getFileLength()), R.color.colorPrimary, 13));
        bottom.setText(context.getString(data.getDescribeRes()));
        itemView.setOnClickListener(v -> {
            if(data.getData().isEmpty()) return;
            // The static field has to be set before startActivity, because the intent carries no
            // extras and the new screen has no other way to get the data.
            DataCollationViewHolder.currentCollationData = data;
            context.startActivity(new Intent(context, DataViewsActivity.class));
        });
    }

    /**
     * Joins title and second with a space and styles everything after the title; for title
     * "Videos" and second "12KB" the text is "Videos 12KB" and both spans cover indexes 6 to 11.
     * The color argument is a resource id, resolved here.
     */
    SpannableString getSpan(String title, String second, int color, int size) {
        SpannableString spannableString = new SpannableString(title + " " + second);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
        // The span starts at the end of title, so the joining space is styled too.
        spannableString.setSpan(span, title.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes AbsoluteSizeSpan treat size as dip rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), title.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
