/*
 * Drives the home screen header: ButterKnife binds the views in contentView, and the rock and
 * earth views come in as arguments instead. The constructor puts both progress bars on a 0–1000
 * scale and calls updateState, which sets colours and result texts from the stored garbage scan
 * result. playAnimate and pauseAnimate must be called in pairs. The first playAnimate runs a
 * five-second turbine spin-up whose end listener starts the steady spin and shows the ripple.
 * Later calls restart the steady spin directly and show the ripple after two seconds.
 */
package com.lanriza.clean.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.entity.DeviceInfo;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.StringUtil;

class TopView {
    /**
     * Passed in by the caller rather than bound, so these views are not looked up in contentView.
     */
    private View rockView;
    private View earthView;
    private final BaseActivity activity;
    private final ViewGroup rootView;
    @BindView(R.id.permissionMgrView)
    View permissionMgrView;//设置及 使用访问权限

    @BindView(R.id.turbineView)
    View turbineView;//涡轮
    private ObjectAnimator turbineFastRotationAnim;//涡轮快速旋转
    private ObjectAnimator turbineRotationAnim;//涡轮旋转
    private ObjectAnimator rockTranslateAnim;//石头移动
    private ObjectAnimator earthRotationAnim;//星球旋转

    @BindView(R.id.arrowView)
    View arrowView;
    private ObjectAnimator arrowTranslateAnim;//箭头往复移动

    @BindView(R.id.rippleView)
    View rippleView;
    /**
     * One shared instance, so the removeCallbacks call in pauseAnimate can drop a pending post of
     * it.
     */
    private final Runnable showRipple = () -> rippleView.setVisibility(View.VISIBLE);

    @BindView(R.id.tvStorageProgress)
    TextView tvStorageProgress;

    @BindView(R.id.pbStorage)
    ProgressBar pbStorage;

    @BindView(R.id.tvMemoryProgress)
    TextView tvMemoryProgress;

    @BindView(R.id.pbMemory)
    ProgressBar pbMemory;



    @BindView(R.id.garbageResultView)
    TextView garbageResultView;

    @BindView(R.id.garbageResultTypeView)
    TextView garbageResultTypeView;

    @BindView(R.id.garbageResultUnitView)
    TextView garbageResultUnitView;

    @BindView(R.id.btnScanNow)
    Button btnScanNow;


    public TopView(BaseActivity activity, ViewGroup contentView, View rockView, View earthView) {
        ButterKnife.bind(this, contentView);
        this.rockView = rockView;
        this.earthView = earthView;
        this.rootView = contentView;
        this.activity = activity;
        // Rates are percentages with one decimal shown, so a 1000 maximum keeps tenths of a
        // percent: 100% maps to 1000.
        pbStorage.setMax(1000);
        pbMemory.setMax(1000);
        updateState();
    }

    /**
     * Both rates are percentages: for a ROM rate of 45.67, the bar gets (int) 456.7 = 456 and the
     * label shows "45.7%".
     */
    public void updateStorage(DeviceInfo deviceInfo) {
        float romUsageRate = deviceInfo.getRomUsageRate();

        pbStorage.setProgress((int) (romUsageRate * 10));
        tvStorageProgress.setText(String.format("%.1f%%", romUsageRate));
        float ramUsageRate = deviceInfo.getRamUsageRate();
        pbMemory.setProgress((int) (ramUsageRate * 10f));
        tvMemoryProgress.setText(String.format("%.1f%%", ramUsageRate));
    }

    public void playAnimate() {
        startArrowTranslate();
        startRockTranslate();
        startEarthRotation();
        // turbineRotationAnim stays null until a spin-up has ended, so the first call, or one
        // after a spin-up was cancelled, plays the spin-up again.
        if (turbineRotationAnim == null) {
            startTurbineFastRotation();
        } else {
            turbineRotationAnim.start();
            // earthRotationAnim was just rebuilt and started by startEarthRotation, so this second
            // start begins it again, with the same 5500 ms delay.
            earthRotationAnim.start();
            // The ripple is posted on btnScanNow so pauseAnimate can cancel it on the same view.
            btnScanNow.postDelayed(showRipple, 2000);
        }

    }


    /**
     * 涡轮快速旋转
     */
    private void startTurbineFastRotation() {
        // Ten full turns (3600 degrees) in 5000 ms, slowing down towards the end, before the
        // steady rotation takes over.
        PropertyValuesHolder rotationAnim = PropertyValuesHolder.ofFloat("rotation", 0, 360 * 10);
        turbineFastRotationAnim = ObjectAnimator.ofPropertyValuesHolder(turbineView, rotationAnim);
        turbineFastRotationAnim.setDuration(5000);
        turbineFastRotationAnim.setRepeatCount(0);
        turbineFastRotationAnim.setInterpolator(new DecelerateInterpolator());
        turbineFastRotationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                turbineFastRotationAnim.cancel();
                // 快速旋转后正常旋转
                startTurbineRotation();
                // rippleView is null once the binding has been cleared, and this callback can
                // arrive after that.
                if (rippleView != null) {
                    rippleView.setVisibility(View.VISIBLE);
                }
            }
        });
        turbineFastRotationAnim.start();
    }

    /**
     * 向上 往复移动
     */
    private void startArrowTranslate() {
        // Built once and reused, so later calls restart the same animator.
        if (arrowTranslateAnim == null) {
            // With REVERSE and INFINITE repeat, the arrow moves between -8 and 8 pixels, taking
            // 800 ms each way, so one full cycle takes 1600 ms.
            PropertyValuesHolder translateAnim = PropertyValuesHolder.ofFloat("translationY", -8, 8);
            arrowTranslateAnim = ObjectAnimator.ofPropertyValuesHolder(arrowView, translateAnim);
            arrowTranslateAnim.setDuration(800);
            arrowTranslateAnim.setRepeatCount(ValueAnimator.INFINITE);
            arrowTranslateAnim.setRepeatMode(ValueAnimator.REVERSE);
            arrowTranslateAnim.setInterpolator(new LinearInterpolator());
        }
        arrowTranslateAnim.start();
    }

    /**
     * 石头 往复移动
     */
    private void startRockTranslate() {
        if (rockTranslateAnim == null) {
            // Same pattern as the arrow, with a wider range of -10 to 10 pixels.
            PropertyValuesHolder translateAnim = PropertyValuesHolder.ofFloat("translationY", -10, 10);
            rockTranslateAnim = ObjectAnimator.ofPropertyValuesHolder(rockView, translateAnim);
            rockTranslateAnim.setDuration(800);
            rockTranslateAnim.setRepeatCount(ValueAnimator.INFINITE);
            rockTranslateAnim.setRepeatMode(ValueAnimator.REVERSE);
            rockTranslateAnim.setInterpolator(new LinearInterpolator());
        }
        rockTranslateAnim.start();
    }

    /**
     * 涡轮匀速 旋转
     */
    private void startTurbineRotation() {
        // Turns 359 degrees every 5000 ms and then restarts from 0, repeating until cancelled.
        PropertyValuesHolder rotationAnim = PropertyValuesHolder.ofFloat("rotation", 0, 359);
        turbineRotationAnim = ObjectAnimator.ofPropertyValuesHolder(turbineView, rotationAnim);
        turbineRotationAnim.setDuration(5000);
        turbineRotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        turbineRotationAnim.setInterpolator(new LinearInterpolator());
        turbineRotationAnim.start();
    }

    /**
     * 地球 匀速 旋转
     */
    private void startEarthRotation() {
        // Rebuilt on every call. The 5500 ms delay lets the earth start 500 ms after the 5000 ms
        // turbine spin-up would finish.
        PropertyValuesHolder rotationAnim = PropertyValuesHolder.ofFloat("rotation", 0, 359);
        earthRotationAnim = ObjectAnimator.ofPropertyValuesHolder(earthView, rotationAnim);
        earthRotationAnim.setDuration(6000);
        earthRotationAnim.setStartDelay(5500);
        earthRotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        earthRotationAnim.setInterpolator(new LinearInterpolator());
        earthRotationAnim.start();
    }

    /**
     * Chooses between two looks using Config's scan result, and is called again whenever that
     * result changes on screen.
     */
    public void updateState() {
        if (Config.get().getGarbageScanResult().hasGeneralGarbageNeedClean()) {
            // 有一般垃圾需要清理
            activity.setFitSystemForTheme(true, R.color.accelarate_detail_low_start);
            rootView.setBackgroundResource(R.drawable.keepapp_bg_accelerate_detail_low);
            // Index 0 holds the number and index 1 the unit; they fill the value view and the unit
            // view below.
            String[] fileSize = StringUtil.formatFileUnitSize(Config.get().getGarbageScanResult().getGeneralGarbageSize(), 1024);

            if (garbageResultView.getVisibility() != View.VISIBLE) {
                garbageResultView.setVisibility(View.VISIBLE);
            }
            if (garbageResultUnitView.getVisibility() != View.VISIBLE) {
                garbageResultUnitView.setVisibility(View.VISIBLE);
            }
            if (garbageResultTypeView.getVisibility() != View.VISIBLE) {
                garbageResultTypeView.setVisibility(View.VISIBLE);
            }
            garbageResultView.setText(fileSize[0]);
            garbageResultUnitView.setText(fileSize[1]);
            garbageResultUnitView.setVisibility(View.VISIBLE);
            garbageResultTypeView.setText(R.string.key_161);


            btnScanNow.setTextColor(activity.getResources().getColor(R.color.accelarate_detail_low_start));
            btnScanNow.setText(R.string.key_18);
        } else {
            boolean hasPhoneInAtRisk = Config.get().getGarbageScanResult().isGeneralGarbageInAtRiskState();
            activity.setFitSystemForTheme(true, R.color.color7);
            rootView.setBackgroundResource(R.drawable.keepapp_bg_accelerate_detail_high);
            if (garbageResultView.getVisibility() != View.VISIBLE) {
                garbageResultView.setVisibility(View.VISIBLE);
            }
            if (garbageResultUnitView.getVisibility() != View.VISIBLE) {
                garbageResultUnitView.setVisibility(View.VISIBLE);
            }
            // The at-risk flag picks both the headline string and the type string.
            garbageResultView.setText(hasPhoneInAtRisk ? R.string.key_157 : R.string.key_79);
            garbageResultTypeView.setText(hasPhoneInAtRisk ? R.string.key_159 : R.string.key_158);
            garbageResultUnitView.setVisibility(View.GONE);

            btnScanNow.setTextColor(activity.getResources().getColor(R.color.accelarate_detail_high_start));
            btnScanNow.setText(R.string.key_162);
        }
    }

    /**
     * Cancels every animator that has been created so far and hides the ripple. The steady turbine
     * animator stays set, so the next playAnimate skips the spin-up.
     */
    public void pauseAnimate() {
        if (arrowTranslateAnim != null) arrowTranslateAnim.cancel();
        if (rockTranslateAnim != null) rockTranslateAnim.cancel();
        if (turbineRotationAnim != null) turbineRotationAnim.cancel();
        if (earthRotationAnim != null) earthRotationAnim.cancel();
        if (turbineFastRotationAnim != null) {
            // Without its listener the cancelled spin-up starts no steady spin; the next
            // playAnimate plays the spin-up again.
            turbineFastRotationAnim.removeAllListeners();
            turbineFastRotationAnim.cancel();
        }
        btnScanNow.removeCallbacks(showRipple);
        rippleView.setVisibility(View.GONE);
    }
}
