/*
 * Plays the speed-up animation after apps are chosen. setSpeedList must be called before initView,
 * which picks one of two paths. With no apps it shows the nothing-to-do message and ads at once.
 * Otherwise floatAnim shakes the acceleration icon once per app, showing each app name in turn,
 * while rain images loop; when the horizontal shake ends, the icon flies off screen, a freed-size
 * message and ads appear, and the rain stops. end and onDestroyView cancel the shake and rain
 * animators.
 */
package com.lanriza.clean.ui.home.accelerate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SpeedUpingTransitions extends BaseTransitions {

    @BindView(R.id.tv)
    TextView mTvTip;
    @BindView(R.id.iv_acceleration)
    ImageView mIvAcceleration;
    @BindView(R.id.iv_acceleration_finish)
    ImageView mIvAccelerationFinish;
    @BindView(R.id.layout_rain)
    LinearLayout mLayoutRain;
    @BindView(R.id.templateView)
    TemplateView templateView;
    /**
     * Counts the app names shown so far; it rises from 0 to the app count and no further.
     */
    int speedRepeat = 0;
    /**
     * Holds both shake animators so that end() can cancel them together.
     */
    AnimatorSet mFloatAnimatorSet = new AnimatorSet();
    /**
     * Keeps every looping rain animator so that finishRainAnim can cancel them; otherwise they
     * repeat forever.
     */
    List<ObjectAnimator> rainAnimatorList = new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.speeding_transition_layout;
    }

    @Override
    public void initView(View view) {
        // A null or empty list skips all animation: the finish image and the tip slide up after
        // 500 ms, and the acceleration icon is hidden by alpha.
        if (infoList == null || infoList.size() <= 0) {
            mTvTip.setText(R.string.key_164);
            finishAnim(mIvAccelerationFinish, 500);
            finishAnim(mTvTip, 500);
            mIvAcceleration.setAlpha(0f);
            showAd();
            return;
        }
        floatAnim();
    }


    /**
     * Apps being sped up; null or empty selects the empty path in initView.
     */
    List<SpSpeedInfo> infoList;


    public void setSpeedList(List<SpSpeedInfo> spSpeedInfoList) {
        this.infoList = spSpeedInfoList;
    }

    public void floatAnim() {
        int speedSize = infoList.size();
        // shake at least twice, even for a single app
        int repeatCount = speedSize;
        if (repeatCount < 2) {
            repeatCount = 2;
        }
        // With R repeats, X runs 300 ms × (R + 1): three apps give three name steps over 1200 ms,
        // and one app gets two repeats, of which only the first shows a name.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvAcceleration, "translationX", -6f, 6f, -6f);
        animatorX.setDuration(300);
        animatorX.setRepeatCount(repeatCount);
        animatorX.setInterpolator(new DecelerateInterpolator());
        animatorX.start();
        animatorList.add(animatorX);
        // Y cycles every 200 ms, so it finishes before X and carries no listener; the fly-up waits
        // for X alone.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIvAcceleration, "translationY", -3f, 3f, -3f);
        animatorY.setDuration(200);
        animatorY.setRepeatCount(repeatCount);
        animatorY.setInterpolator(new DecelerateInterpolator());
        animatorY.start();
        animatorList.add(animatorY);
        mFloatAnimatorSet.playTogether(animatorList);
        mFloatAnimatorSet.start();
        // Only X carries the listener, so X's repeats step through app names and its end starts
        // the fly-up; a cancel (end()) also ends X, but stops there.
        animatorX.addListener(new Animator.AnimatorListener() {
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (cancelled) {
                    return;
                }
                upAnim();
                // Each app adds a random amount below 80 MB, truncated to a whole number because
                // += on a long casts each sum. Three apps give at most 237 MB, which is converted
                // to bytes for formatFileSize.
                long freedMb = 0;
                for (int i = 0; i < speedSize; i++) {
                    freedMb += (Math.random() * 80);
                }
                mTvTip.setText(getString(R.string.key_342, String.valueOf(speedSize), StringUtil.formatFileSize(freedMb * 1024 * 1024)));
                showAd();
                finishRainAnim();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Stops once every app has been named; with one app, the second repeat returns
                // here.
                if (speedRepeat == speedSize) {
                    return;
                }
                if (infoList == null) {
                    return;
                }
                speedRepeat++;
                // speedRepeat − 1 indexes the app just reached: with three apps, the second repeat
                // shows app 2 with 2/3.
                if (speedRepeat - 1 < infoList.size()) {
                    mTvTip.setText(getString(R.string.key_338, infoList.get(speedRepeat - 1).getAppName()) + "\n\n" + String.format("%d/%d", speedRepeat, speedSize));
                }
            }
        });
        // Only ImageView children are counted, so other children don't shift the timings; the
        // first six images get fixed delays and durations, and any further images stay still.
        int rainCount = 0;
        for (int i = 0; i < mLayoutRain.getChildCount(); i++) {
            View view = mLayoutRain.getChildAt(i);
            if (!(view instanceof ImageView)) {
                continue;
            }
            rainCount++;
            if (rainCount == 1) {
                rainAnim(mLayoutRain.getChildAt(i), 0, 1500);
            } else if (rainCount == 2) {
                rainAnim(mLayoutRain.getChildAt(i), 200, 1500);
            } else if (rainCount == 3) {
                rainAnim(mLayoutRain.getChildAt(i), 300, 1100);
            } else if (rainCount == 4) {
                rainAnim(mLayoutRain.getChildAt(i), 400, 1000);
            } else if (rainCount == 5) {
                rainAnim(mLayoutRain.getChildAt(i), 0, 800);
            } else if (rainCount == 6) {
                rainAnim(mLayoutRain.getChildAt(i), 100, 800);
            }
        }
    }

    /**
     * 飞出去动画
     */
    private void upAnim() {
        // The repeated 0 keyframe holds the icon in place for the first half of its interpolated
        // progress, after which it rises by one full screen height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvAcceleration, "translationY", 0, 0, -BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels);
        animator.setDuration(1200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The finish image and the tip slide up only after the icon has left the screen.
                finishAnim(mIvAccelerationFinish, 0);
                finishAnim(mTvTip, 0);
            }
        });
        animator.start();
    }

    private void finishAnim(View view, long startDelay) {
        // heightPixels is an int, so the rise is (height / 5) × 2 in whole pixels: a 2000 px
        // screen gives 800. Alpha stays at 1 throughout.
        ObjectAnimator translation = ObjectAnimator.ofPropertyValuesHolder(
                view, PropertyValuesHolder.ofFloat("translationY", 0, -BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels / 5 * 2),
                PropertyValuesHolder.ofFloat("alpha", 1, 1));
        translation.setDuration(1000);
        translation.setInterpolator(new DecelerateInterpolator());
        translation.setStartDelay(startDelay);
        translation.start();
    }

    private void rainAnim(View view, long startDelay, int duration) {
        // Each rain view falls by the dp_450 dimension while fading in and out, repeating until
        // cancelled.
        ObjectAnimator translation = ObjectAnimator.ofPropertyValuesHolder(
                view, PropertyValuesHolder.ofFloat("translationY", 0, getContext().getResources().getDimension(R.dimen.dp_450)),
                PropertyValuesHolder.ofFloat("alpha", 0, 1, 0));
        translation.setDuration(duration);
        translation.setRepeatCount(ValueAnimator.INFINITE);
        translation.setStartDelay(startDelay);
        translation.start();
        rainAnimatorList.add(translation);
    }

    @Override
    public void end() {
        // Cancelling the set cancels the shake animators, which marks the X listener cancelled, so
        // the end of X doesn't start the fly-up.
        if (mFloatAnimatorSet != null && mFloatAnimatorSet.isRunning()) {
            mFloatAnimatorSet.cancel();
        }
        // The rain is stopped and hidden even if the shake has already ended.
        finishRainAnim();

    }

    @Override
    public void onDestroyView() {
        // Leaving the screen mid-shake stops the animators before the views are unbound.
        end();
        super.onDestroyView();
    }

    private void showAd() {
        // Both ads are skipped for VIP users.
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
            // The ad arrives asynchronously, so it is dropped if the activity is gone before
            // templateView would be touched.
            if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed()) {
                return;
            }
            NativeTemplateStyle styles = new NativeTemplateStyle
                    .Builder()
                    .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                    .build();
            templateView.setVisibility(View.VISIBLE);
            templateView.setStyles(styles);
            templateView.setNativeAd(nativeAd);
        });
    }

    private void finishRainAnim() {
        // The list is empty on the no-apps path, where no rain animator was started.
        if (!rainAnimatorList.isEmpty()) {
            for (ObjectAnimator animator : rainAnimatorList) {
                animator.cancel();
            }
        }
        // Hiding the layout also covers rain images whose animators were never created.
        mLayoutRain.setVisibility(View.GONE);
    }
}
