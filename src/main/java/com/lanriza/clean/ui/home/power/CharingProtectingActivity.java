/*
 * Shows battery details for a charging-protection screen. initData hands this activity, as a
 * BatteryInfoCallback, to the shared BatteryFetcher, and onDestroy hands it back through release
 * before calling super. Between those two calls, each callback fills in health, capacity and
 * technology and sets the charging progress view. While the battery is charging, a stage index
 * picked from the battery level selects one child of the opreation frame. A click on any view
 * other than smart_model opens PowerSavingActivity.
 */
package com.lanriza.clean.ui.home.power;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.BatteryInfo;
import com.lanriza.clean.smasher.BatteryFetcher;
import com.lanriza.clean.smasher.BatteryInfoCallback;
import com.lanriza.clean.ui.home.view.CharingProgressView;
import com.lanriza.kit.base.ToolBarActivity;

public class CharingProtectingActivity extends ToolBarActivity  implements BatteryInfoCallback {
    @BindView(R.id.temperature)
    TextView mTvTemprature;
    @BindView(R.id.voltage)
    TextView mTvVoltage;
    @BindView(R.id.level)
    TextView mTvLevel;
    @BindView(R.id.health)
    TextView mTvHealth;
    @BindView(R.id.type)
    TextView mTvType;
    @BindView(R.id.capacity)
    TextView mTvCapacity;
    @BindView(R.id.opreation)
    FrameLayout frameLayout;
    @BindView(R.id.stats_start)
    TextView mTvStart;
    @BindView(R.id.stats_center)
    TextView mTvCenter;
    @BindView(R.id.stats_end)
    TextView mTvEnd;
    @BindView(R.id.charing_progerss)
    CharingProgressView charingProgressView;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_charing_protecting;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_98);
    }

    @Override
    public void initData() {
        BatteryFetcher.get().init(this);
    }

    @Override
    public void callback(BatteryInfo batteryInfo) {
        batteryInfo.print();
        mTvHealth.setText(batteryInfo.health);
        mTvCapacity.setText(batteryInfo.scale + "mAh");
        mTvType.setText(batteryInfo.technology);
        charingProgressView.setProgreess(batteryInfo.level);
        frameLayout.setVisibility(View.INVISIBLE);
        // The frame is hidden first, so an update that arrives while not charging clears a stage
        // shown by an earlier charging update.
        if (batteryInfo.isCharing) {
            frameLayout.setVisibility(View.VISIBLE);
            int index;
            // Level picks the stage: below 80 gives 0, 80 to 98 gives 1, and 99 or more gives 2. A
            // level of 85, for example, selects child 1.
            if (batteryInfo.level < 80) {
                index = 0;
            } else if (batteryInfo.level < 99) {
                index = 1;
            }else {
                index = 2;
            }
            // Only the child at index ends up selected and every other child is cleared. If the
            // frame has fewer than index+1 children, none is selected.
            for (int i=0; i< frameLayout.getChildCount() ;i++){
                frameLayout.getChildAt(i).setSelected(i == index);
            }
        }
    }

    /**
     * Joins key, a space and second into one string and styles only the part from key.length()
     * onward. For example, "Temp" and "30" give "Temp 30", with the span covering " 30" (offsets 4
     * to 7) in black80 at 12dp.
     */
    SpannableString getSpan(String key, String second) {
        SpannableString spannableString = new SpannableString(key+" "+second);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black80)), key.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), key.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    protected void onDestroy() {
        BatteryFetcher.get().release(this);
        super.onDestroy();
    }

    public void onClick(View view) {
        if(view.getId()!=R.id.smart_model){
            startActivity(new Intent(this, PowerSavingActivity.class));
        }
    }
}
