/*
 * An image view that shows the keepapp_fan drawable and, on start, spins it through ten full
 * turns. start builds a new ObjectAnimator on the rotation property from 0 to 3600 degrees over
 * 5000 ms with a decelerating curve. The spin therefore starts fast and slows to a stop, and every
 * call starts again from 0.
 */
package com.lanriza.clean.ui.home.garbage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanriza.clean.R;

public class WindmillView extends AppCompatImageView {
    public WindmillView(Context context) {
        this(context, null);
    }

    public WindmillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindmillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.keepapp_fan);
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 3600f);
        animator.setDuration(5 * 1000);
        // With a repeat count of 0 the run plays once and stops at 3600 degrees, which looks the
        // same as 0.
        animator.setRepeatCount(0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }
}
