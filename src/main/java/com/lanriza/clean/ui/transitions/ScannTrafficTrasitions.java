/*
 * Runs a traffic scan animation. The flow image turns counter-clockwise four times over 4800 ms
 * while the circles image grows and fades in a pulse three times. The end of the flow rotation,
 * not the pulse, ends the transition through the hosting ToolBarActivity. end cancels whichever
 * animators are running and clears both.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

public class ScannTrafficTrasitions extends BaseTransitions{
  @BindView(R.id.flow) ImageView flow;
  @BindView(R.id.circles)
  ImageView circles;

  ObjectAnimator flowAnimator;

  ObjectAnimator circlesAnimator;

  @Override
  public int getLayoutResID() {
    return R.layout.transitions_traffic;
  }

  @Override public void end() {
    if (flowAnimator != null)
      if (flowAnimator.isRunning())
        flowAnimator.cancel();
    if (circlesAnimator != null)
      if (circlesAnimator.isRunning())
        circlesAnimator.cancel();
    flowAnimator = circlesAnimator = null;
  }

  @Override public void initView(View view) {
    flowAnimator = ObjectAnimator
        .ofFloat(flow, "rotation", 360, 0).setDuration(1200);
    flowAnimator.setInterpolator(new LinearInterpolator());
    // Three repeats give four turns of 1200 ms, 4800 ms in all, which sets how long this
    // transition lasts.
    flowAnimator.setRepeatCount(3);
    flowAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ToolBarActivity) getContext()).endTransitions();
      }
    });
    flowAnimator.start();

    PropertyValuesHolder scaleX =
        PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.1f);
    PropertyValuesHolder scaleY =
        PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.1f);
    PropertyValuesHolder alpha =
        PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f);
    circlesAnimator = ObjectAnimator.ofPropertyValuesHolder(circles,
        scaleX, scaleY, alpha).setDuration(1800);
    circlesAnimator.setInterpolator(new DecelerateInterpolator());
    // Two repeats give three 1800 ms pulses, 5400 ms, which is longer than the rotation, so the
    // pulse may still be running when endTransitions fires.
    circlesAnimator.setRepeatCount(2);
    circlesAnimator.start();
  }
}
