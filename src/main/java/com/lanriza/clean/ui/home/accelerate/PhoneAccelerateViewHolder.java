/*
 * Binds one running app to a list row and lets the user check or uncheck it. The check icon's tag
 * carries the bound AccelerateInfo, so one shared listener updates that item and then asks the
 * hosting PhoneAccelerateActivity to recompute its header icon and button.
 */
package com.lanriza.clean.ui.home.accelerate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;

public class PhoneAccelerateViewHolder extends RecyclerViewHolder<AccelerateInfo> {


    @BindView(R.id.iconView)
    ImageView iconView;
    @BindView(R.id.nameView)
    TextView textView;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;
    @BindView(R.id.tv_advice_keep)
    TextView mTvAdviceKeep;

    public PhoneAccelerateViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.listitem_phone_accelerate);
    }


    @Override
    public void setData(AccelerateInfo data) {
        iconView.setImageDrawable(data.getIcon());
        textView.setText(data.getAppName());
        mIvCheck.setActivated(data.isChecked());
        // Rows are recycled, so the tag is reset on every bind; the listener reads the item from
        // the tag rather than from a field.
        mIvCheck.setTag(data);
        mIvCheck.setOnClickListener(onClickListener);
        // The keep-advice label appears only for apps flagged isKeep.
        mTvAdviceKeep.setVisibility(data.isKeep() ? View.VISIBLE : View.GONE);
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_check:
                    v.setActivated(!v.isActivated());
                    AccelerateInfo info = (AccelerateInfo) v.getTag();
                    // The cast in the next call requires this row to be shown inside
                    // PhoneAccelerateActivity.
                    info.setChecked(v.isActivated());
                    ((PhoneAccelerateActivity) itemView.getContext()).refeshSelectStatus();
                    break;
            }
        }
    };
}
