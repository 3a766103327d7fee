/*
 * Shows a CPU cool-down screen. When a temperature string was given through setCoolingTemp,
 * initView starts a 3-second cooling animation and lowers the shown temperature by one each
 * second; with none, it goes straight to the finished state. When cooling ends or is skipped, the
 * label turns into a done message with a tick and slides up, and non-VIP users get an interstitial
 * and a native ad. end() stops the cooling animation and the countdown.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.ui.transitions.view.CpuCoolingView;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseTransitions;

public class CpuCoolingTransitions extends BaseTransitions {

    @BindView(R.id.cpu_cooling_view)
    CpuCoolingView cpuCoolView;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.templateView)
    TemplateView templateView;
    /**
     * Degrees as an integer string, rewritten on each tick; a non-numeric value makes
     * Integer.parseInt throw inside the runnable.
     */
    String temp;

    @Override
    public int getLayoutResID() {
        return R.layout.transitions_cpu_cooling;
    }

    @Override
    public void initView(View view) {
        // A null or empty temp finishes at once, and the ads are still shown on this path.
        if (TextUtils.isEmpty(temp)) {
            setCoolDownFinished();
            showAd();
        } else {
            cpuCoolView.setOnCoolingDownListener(() -> {
                setCoolDownFinished();
                showAd();
            });
            // The first decrement comes one second after start, so "45" reads 44, then 43, for as
            // long as the cooling view stays visible.
            cpuCoolView.startCooling(3000);
            mTvSize.setText(temp);
            mTvSize.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    public void end() {
        cpuCoolView.end();
        mTvSize.removeCallbacks(mRunnable);
    }

    public void setCoolingTemp(String temp) {
        this.temp = temp;
    }


    /**
     * Each run lowers temp by one and reschedules itself on mTvSize every 1000 ms. Rescheduling
     * stops once setCoolDownFinished has hidden the cooling view.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the tick if the activity is gone or the views have been unbound.
            if (getLifecycleActivity() == null) {
                return;
            }
            if (getLifecycleActivity().isDestroyed()) {
                return;
            }
            if (mTvSize == null) {
                return;
            }
            int temperature = Integer.parseInt(temp);
            --temperature;
            temp = String.valueOf(temperature);
            mTvSize.setText(temp);
            if (cpuCoolView.getVisibility() == View.VISIBLE) {
                mTvSize.postDelayed(this, 1000);
            } else {
                mTvState.removeCallbacks(this);
            }
        }
    };

    private void setCoolDownFinished() {
        // The cooling listener can fire after unbind, when the bound fields are null.
        if (cpuCoolView == null) {
            return;
        }
        cpuCoolView.setVisibility(View.GONE);
        mTvSize.setVisibility(View.GONE);
        mTvUnit.setVisibility(View.GONE);
        mTvState.setText(R.string.key_55);
        mTvState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable( R.drawable.keepapp_ic_tick), null, null);
        mTvState.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_50));
        upAnim();
    }

    /**
     * The keyframes 0, 0 and -0.6 × screen height hold the label still until the interpolated
     * fraction reaches 0.5, then lift it. On a 2000 px tall screen it ends at -1200.
     */
    private void upAnim() {    //y轴
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvState, "translationY", 0f, 0, -BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels * 0.6f);
        animator.setDuration(1200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private void showAd(){
        if (!Config.get().isVip()) {
            showInterstitialAd();
            showNativeAd();
        }
    }
    private void showInterstitialAd() {
        AdHelper.getAdMob().showInterstitialAd();
    }

    private void showNativeAd() {
        AdHelper.getAdMob().loadNativeAd(nativeAd -> {
                    // The ad can arrive after the host activity has gone away or the views are unbound.
                    if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed() || templateView == null){
                        return;
                    }
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                }
        );
    }

}
