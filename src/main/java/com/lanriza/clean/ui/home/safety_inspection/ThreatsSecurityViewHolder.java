/*
 * Renders one ISecurity threat row: an icon, ignore and restore buttons, and one TextView per
 * content string. setData rebuilds the content lines on each bind and stores the item as the row's
 * tag. The shared click listener reads that tag, so it always acts on the item bound last. Ignore
 * runs the item's action and then asks the hosting SafetyInspectionActivity to drop the row;
 * restore only runs the item's action.
 */
package com.lanriza.clean.ui.home.safety_inspection;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.safety_inspection.bean.ISecurity;
import com.lanriza.kit.base.RecyclerViewHolder;

public class ThreatsSecurityViewHolder extends RecyclerViewHolder<ISecurity> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @BindView(R.id.layout_contents)
    LinearLayout mLayoutContents;
    @BindView(R.id.tv_restore)
    TextView mTvRestore;

    public ThreatsSecurityViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_security_scan);
    }

    @Override
    public void setData(ISecurity iSecurity) {
        mIvIcon.setImageResource(iSecurity.getIcon());
        // A hidden ignore button keeps its space (INVISIBLE), while a hidden restore button
        // collapses (GONE).
        mTvIgnore.setVisibility(iSecurity.isIgnore() ? View.VISIBLE : View.INVISIBLE);
        mTvRestore.setVisibility(iSecurity.isRestore() ? View.VISIBLE : View.GONE);
        // Holders are reused, so without this the lines of the previous item would stay under the
        // new ones.
        mLayoutContents.removeAllViews();
        // One LayoutParams object is shared by every line. Each pass sets the same bottom margin
        // of dp_5.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i=0; i<iSecurity.getContents().size(); i++) {
            layoutParams.setMargins(0,0,0,itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5));
            TextView textView = new TextView(itemView.getContext());
            textView.setLayoutParams(layoutParams);
            float textSize;
            int textColor;
            // The first line is color2 at 10sp, the second color11 at 9sp, and any later line
            // color3 at 9sp. Three contents give 10, 9 and 9 sp.
            if (i == 0) {
                textColor = ContextCompat.getColor(itemView.getContext(), R.color.color2);
                textSize = 10;
            } else if (i == 1) {
                textColor = ContextCompat.getColor(itemView.getContext(), R.color.color11);
                textSize = 9;
            } else {
                textColor = ContextCompat.getColor(itemView.getContext(), R.color.color3);
                textSize = 9;
            }
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setText(iSecurity.getContents().get(i));
            mLayoutContents.addView(textView);
        }
        mTvIgnore.setOnClickListener(onClickListener);
        mTvRestore.setOnClickListener(onClickListener);
        itemView.setTag(iSecurity);
    }

    /**
     * Both buttons share this listener and tell the buttons apart by view id.
     */
    View.OnClickListener onClickListener = view -> {
       Object tag = itemView.getTag();
       if (tag == null) return;
       ISecurity iSecurity = (ISecurity) tag;
       switch (view.getId()) {
           case R.id.tv_ignore:
              // A row already being removed has no position left: a second tap does nothing.
              if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
              // The row's context must be a SafetyInspectionActivity, or the casts here and on the
              // next line throw ClassCastException. The position is read again after the action
              // runs.
              iSecurity.ignoreAction((Activity) itemView.getContext());
              ((SafetyInspectionActivity)itemView.getContext()).ignoreItem(getAdapterPosition());
              break;
           case R.id.tv_restore:
              iSecurity.restoreAction((Activity) itemView.getContext());
              break;
       }
    };

}
