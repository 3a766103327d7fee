/*
 * Drives the optimization panel that PowerSavingActivity inflates into a stub. ButterKnife fills
 * the fields from rootView in the constructor, so startOptimization must be called after that.
 * With a null or empty app list, it hides the turbine and slides up a fixed tip at once. Otherwise
 * a turbine spins, a counter ticks up to the list size, and the spin is cancelled after 3000 ms.
 * The spin's end listener then swaps the panel for a tip showing the app count and slides it up,
 * and the tip's own end listener shows ads to non-VIP users. release stops this whole chain.
 */
package com.lanriza.clean.ui.home.power;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.ui.home.accelerate.SpSpeedInfo;

import java.util.List;

public class PowerOptimizationView {
    @BindView(R.id.circleView)
    View circleView;
    @BindView(R.id.optimizationRoot)
    View optimizationRoot;
    @BindView(R.id.tipView)
    TextView tipView;
    @BindView(R.id.templateView)
    TemplateView templateView;
    @BindView(R.id.textView39)
    TextView mTvCount;

    private final View rootView;

    private ObjectAnimator circleRotationAnim;
    private ObjectAnimator tipTranslateAnim;

    private final List<SpSpeedInfo> runningAppList;
    /**
     * Counts the ticks runnable has already shown; it is compared with the list size to decide
     * when to stop posting.
     */
    int mCount = 0;

    Handler mHandler = new Handler();
    final int ANIMATION_DELAY_TIME = 3000;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCount++;
            mTvCount.setText(mCount+"/"+runningAppList.size());
            if (mCount == runningAppList.size()) {
                return;
            }
            // Integer division spreads the ticks over 3000 ms: 4 apps give 750 ms, so ticks land
            // at 0, 750, 1500 and 2250 ms. This runs only in the non-empty branch, so size is
            // never zero here; with more than 3000 apps the delay becomes 0.
            long delayTime = ANIMATION_DELAY_TIME / runningAppList.size();
            mHandler.postDelayed(this, delayTime);
        }
    };

    public PowerOptimizationView(View rootView, List<SpSpeedInfo> runningAppList) {
        this.rootView = rootView;
        this.runningAppList = runningAppList;
        ButterKnife.bind(this, this.rootView);
    }

    public void startOptimization() {
        if (null == runningAppList || runningAppList.isEmpty()) {
            optimizationRoot.setVisibility(View.GONE);
            tipView.setText(R.string.key_382);
            tipView.setCompoundDrawablesWithIntrinsicBounds(null,
                    tipView.getResources().getDrawable(R.drawable.keepapp_ic_statusbar_charge), null, null);
            tipView.setCompoundDrawablePadding(tipView.getResources().getDimensionPixelSize(R.dimen.dp_30));
            tipView.setVisibility(View.VISIBLE);
            startTipTranslate();
        } else {
            // The first tick is posted at once. The delayed stopTipTranslate call cancels the
            // rotation animator after 3000 ms, and that cancel is what ends the spin and moves on
            // to the tip.
            startTurbineRotation();
            mHandler.post(runnable);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopTipTranslate();
                }
            },ANIMATION_DELAY_TIME);
        }
    }

    private void startTurbineRotation() {
        // One full turn every 3000 ms, linear and repeating forever, so onAnimationEnd never fires
        // by itself; only a cancel reaches it.
        circleRotationAnim = ObjectAnimator.ofFloat(circleView, "rotation", 0, 359);
        circleRotationAnim.setDuration(ANIMATION_DELAY_TIME);
        circleRotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        circleRotationAnim.setInterpolator(new LinearInterpolator());
        circleRotationAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                optimizationRoot.setVisibility(View.GONE);
                // key_383 is filled in with the number of apps in runningAppList.
                tipView.setText(String.format(tipView.getResources().getString(R.string.key_383), String.valueOf(runningAppList.size())));
                tipView.setVisibility(View.VISIBLE);
                startTipTranslate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        circleRotationAnim.start();
    }

    private void stopTurbineRotation() {
        if (null != circleRotationAnim) {
            circleRotationAnim.cancel();
        }
    }

    private void stopTipTranslate() {
        // Cancels the rotation animator, not tipTranslateAnim; that cancel runs the rotation's end
        // listener.
        if (null != circleRotationAnim) {
            circleRotationAnim.cancel();
        }
    }

    private void startTipTranslate() {
        // Built once and reused, so a later call replays the same 500 ms slide of tipView up by
        // dp_300 without adding a second listener.
        if (tipTranslateAnim == null) {
            float dimension = tipView.getResources().getDimension(R.dimen.dp_300);
            tipTranslateAnim = ObjectAnimator.ofFloat(tipView, "translationY", -dimension);
            tipTranslateAnim.setDuration(500);
            tipTranslateAnim.setInterpolator(new LinearInterpolator());
            tipTranslateAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    showAd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        tipTranslateAnim.start();
    }

    private void showAd() {
        // VIP users get no ads; everyone else gets the interstitial and a native ad together.
        if(!Config.get().isVip()){
            showInterstitialAd();
            showNativeAd();
        }
    }

    private void showInterstitialAd() {
        AdHelper.getAdMob().showInterstitialAd();
    }

    private void showNativeAd() {

        AdHelper.getAdMob().loadNativeAd(ad -> {
            // The ad can arrive after the screen is gone, so it is dropped when the view is null
            // or its Activity is destroyed. The cast requires templateView's context to be an
            // Activity.
            if(templateView==null||((Activity)templateView.getContext()).isDestroyed()){
                return;
            }
            NativeTemplateStyle styles =
                    new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
            templateView.setVisibility(View.VISIBLE);
            templateView.setStyles(styles);
            templateView.setNativeAd(ad);
        });

    }

    /**
     * Called from PowerSavingActivity.onDestroy. The animators lose their listeners first, since a
     * cancel also runs onAnimationEnd, which would slide the tip and show ads.
     */
    public void release() {
        // A null token removes every pending post, including both the counter ticks and the
        // delayed 3000 ms cancel.
        mHandler.removeCallbacksAndMessages(null);
        if (null != circleRotationAnim) {
            circleRotationAnim.removeAllListeners();
        }
        stopTipTranslate();
        if (null != tipTranslateAnim) {
            tipTranslateAnim.removeAllListeners();
            tipTranslateAnim.cancel();
        }
    }
}
