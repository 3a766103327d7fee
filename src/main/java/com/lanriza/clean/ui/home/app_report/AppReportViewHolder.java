/*
 * Fills one row of listitem_app_report from a garbage item: icon, name, last-used date, size text
 * and the row's position number. setData casts every item to CacheGarbage, so the list it serves
 * must hold only that type; any other IGarbage would throw ClassCastException. The icon may be
 * either a Drawable or an integer resource id.
 */
package com.lanriza.clean.ui.home.app_report;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.CacheGarbage;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateTimeUtil;

public class AppReportViewHolder extends RecyclerViewHolder<IGarbage> {
    @BindView(R.id.iconView)
    ImageView iconView;

    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_sub_title)
    TextView mTvTime;
    @BindView(R.id.nameView)
    TextView textView;


    public AppReportViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_app_report);
    }


    @Override
    public void setData(IGarbage data) {
        // The cast is unconditional, which is why the adapter's items must all be CacheGarbage.
        CacheGarbage garbage = (CacheGarbage) data;
        Object icon = garbage.getIcon();
        // Any icon that is neither a Drawable nor an Integer leaves the ImageView unchanged, so a
        // recycled row keeps its previous image.
        if (icon instanceof Drawable) {
            iconView.setImageDrawable((Drawable) icon);
        } else if (icon instanceof Integer) {
            iconView.setImageResource((int)icon);
        }
        textView.setText(garbage.getName());
        // The last-used timestamp is formatted as year-month-day and appended directly to the
        // localized prefix string.
        mTvTime.setText(itemView.getContext().getString(R.string.key_26) + DateTimeUtil.stampToDate(garbage.getLastUsedTimeStamp(), "yyyy-MM-dd"));
        mTvSize.setText(garbage.getUnitSize());
        // mPosition comes from the base holder and is shown exactly as stored.
        mTvNumber.setText(mPosition + "");
    }
}
