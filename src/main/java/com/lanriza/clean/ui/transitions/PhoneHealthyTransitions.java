/*
 * Shows the finished-cleaning screen. As soon as the view is set up, the image and the text run
 * the same one-second animation, rising from their layout position while fading and growing in
 * from nothing. The animators are not kept, so end() has nothing to stop.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseTransitions;

/**
 * 手机健康
 */
public class PhoneHealthyTransitions extends BaseTransitions {
    @BindView(R.id.iv_cleaned)
    ImageView mIvCleaned;
    @BindView(R.id.tv_cleaned)
    TextView mTvCleaned;

    @Override
    public int getLayoutResID() {
        return R.layout.transition_phone_healthy;
    }

    @Override
    public void end() {

    }

    @Override
    public void initView(View view) {
        showCleanFinishView();
    }

    /**
     * 清理完成动画
     */
    void cleanFinishAnimation(final View view) {

        // Lifts the view by 35% of the screen height, so 700 px on a 2000 px display, while alpha
        // and scale go from 0 to 1.
        PropertyValuesHolder translationYPropertyValuesHolder = PropertyValuesHolder.ofFloat("translationY", 0, -BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels * 0.35f);
        PropertyValuesHolder alphaPropertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, translationYPropertyValuesHolder, alphaPropertyValuesHolder, scaleX, scaleY);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * 展示清理完成页面
     */
    void showCleanFinishView() {
        cleanFinishAnimation(mIvCleaned);
        cleanFinishAnimation(mTvCleaned);
    }
}
