/*
 * Plays the screen shown after a cleanup, driven by the byte count passed to setProgress. With a
 * count of 0, initView goes straight to the finished label; otherwise a 4-second windmill spin
 * runs alongside a countdown of the freed size to zero. The countdown's last frame switches to the
 * finished view and, for non-VIP users, shows an interstitial and loads a native ad into the
 * template view. end() stops both animators, and isCleanCompeleted reports whether the finished
 * view has been shown.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.StringUtil;

public class CleanTransitions extends BaseTransitions {

    @BindView(R.id.iv_cleaned)
    ImageView mIvCleaned;
    @BindView(R.id.tv_cleaned)
    TextView mTvCleaned;
    @BindView(R.id.iv_windmill)
    ImageView mIvWindmill;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_size_unit)
    TextView mTvSizeUnit;
    @BindView(R.id.tv_hold_on)
    TextView mTvHoldOn;
    ObjectAnimator mWindmillAnimator;
    ValueAnimator mValueAnimator;
    /**
     * Bytes freed; set it through setProgress before initView runs, because 0 selects the finished
     * view with no countdown and no ads.
     */
    long progress;
    @BindView(R.id.templateView)
    TemplateView templateView;

    /**
     * Set on either path as soon as showCleanFinishView runs, and never reset.
     */
    boolean isCleanCompeleted = false;

    @Override
    public int getLayoutResID() {
        return R.layout.transition_clean_layout;
    }

    @Override
    public void initView(View view) {
        if (progress == 0) {
            showCleanFinishView(false);
        } else {
            start();
        }
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    @Override
    public void end() {
        Logger.d("CleanTransitions end");
        // Listeners are removed before cancel so that no later callback touches the views or
        // triggers the finished view and ads after the transition ends.
        if (mWindmillAnimator != null) {
            mWindmillAnimator.removeAllListeners();
            mWindmillAnimator.removeAllUpdateListeners();
            mWindmillAnimator.cancel();
        }
        if (mValueAnimator != null) {
            mValueAnimator.removeAllListeners();
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.cancel();
        }
    }

    private void start() {
        //风车旋转四圈半
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat("rotation", 0, 360 * 4 + 180);
        // Rotates from 0 to 1620 degrees over 4000 ms, the same length as the size countdown, so
        // both stop together.
        mWindmillAnimator =
                ObjectAnimator.ofPropertyValuesHolder(mIvWindmill, pvhRotation);
        mWindmillAnimator.setDuration(4000);
        mWindmillAnimator.setRepeatCount(0);
        mWindmillAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mWindmillAnimator.start();

        // Counts from the byte total down to 0 over the same 4000 ms, updating the size text on
        // every frame.
        mValueAnimator = ValueAnimator.ofFloat(progress, 0);
        mValueAnimator.setDuration(4000);
        //监听动画
        mValueAnimator.addUpdateListener(valueAnimator -> {
            // Frames can still arrive after the host activity is gone, so the listener returns
            // before touching any view.
            if (getLifecycleActivity() == null) {
                return;
            }
            if (getLifecycleActivity().isDestroyed()) {
                return;
            }
            Float value = (Float) valueAnimator.getAnimatedValue();
            // Splits the current value into a number string and a unit string for the two text
            // views.
            String[] strings = StringUtil.formatFileUnitSize(value.longValue(), "#.0");
            mTvSize.setText(strings[0]);
            mTvSizeUnit.setText(strings[1]);
            // For a positive total only the final frame yields exactly 0, so the finished view and
            // ads appear once, with the label placed without animation.
            if (value == 0) {
                showCleanFinishView(true);
                showAd();
            }
        });
        mValueAnimator.start();
    }

    /**
     * Slides the view from a tenth of the screen height below its place to a quarter above it,
     * scaling and fading in from 0.6 to 1 over 650 ms after a 250 ms delay. On a 2000 px tall
     * screen, translationY runs from 200 to -500.
     */
    void cleanFinishAnimation(View view) {
        Resources resources = BaseApplication.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();


        PropertyValuesHolder pvhTy = PropertyValuesHolder.ofFloat("translationY", dm.heightPixels / 10, -dm.heightPixels / 4);
        PropertyValuesHolder tvhX = PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1f);
        PropertyValuesHolder tvhY = PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1f);
        PropertyValuesHolder alphaH = PropertyValuesHolder.ofFloat("alpha", 0.6f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                pvhTy, alphaH, tvhX, tvhY);
        objectAnimator.setDuration(650);
        objectAnimator.setStartDelay(250);
        objectAnimator.start();
    }

    /**
     * Hides the countdown views and shows the finished label. isInstant true puts the label
     * straight at the animation's end (-heightPixels / 4, alpha 1); false runs
     * cleanFinishAnimation.
     */
    void showCleanFinishView(boolean isInstant) {
        isCleanCompeleted = true;
        mIvWindmill.setVisibility(View.GONE);
        mTvSize.setVisibility(View.GONE);
        mTvSizeUnit.setVisibility(View.GONE);
        mTvHoldOn.setVisibility(View.GONE);
        if (isInstant) {
            Resources resources = BaseApplication.getInstance().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            mTvCleaned.setTranslationY(-dm.heightPixels / 4);
            mTvCleaned.setAlpha(1);
        } else {
            cleanFinishAnimation(mTvCleaned);
        }
        mTvCleaned.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.keepapp_ic_cleanedup), null, null);
        mTvCleaned.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_50));
        // A zero count shows key_164 alone; otherwise key_115's text and the formatted byte total
        // are joined by a space.
        mTvCleaned.setText(progress == 0 ? getContext().getString(R.string.key_164) : String.format("%s %s", getString(R.string.key_115), StringUtil.formatFileSize(progress)));
    }

    public boolean isCleanCompeleted() {
        return isCleanCompeleted;
    }

    /**
     * VIP users get no ads; for the rest, the interstitial is shown and a native ad is requested
     * in the same step.
     */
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
        // The native ad arrives asynchronously, and the null check skips it once unbind has
        // cleared templateView.
        AdHelper.getAdMob().loadNativeAd(nativeAd -> {
                    if (templateView != null) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                        templateView.setVisibility(View.VISIBLE);
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAd);
                    }
                }
        );
    }
}
