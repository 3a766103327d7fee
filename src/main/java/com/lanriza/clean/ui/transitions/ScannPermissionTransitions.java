/*
 * Plays a short scanning animation for a permission scan, then asks the hosting ToolBarActivity to
 * end the transition. initView starts two animators together. The circles image spins through
 * linear one-second turns. The icon slides left and fades, and its background steps through the
 * scannRes drawables at the start and on each repeat. The end of the circle spin, not the icon
 * slide, triggers endTransitions, and end cancels whichever animators are still running and drops
 * both references.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

public class ScannPermissionTransitions extends BaseTransitions{
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.circles) ImageView circles;
  ObjectAnimator flowAnimator;

  ObjectAnimator iconAnimator;
  /**
   * Index into scannRes, advanced at the start and on each repeat. It is taken modulo the array
   * length, so it never goes out of range; with two repeats it goes 0, 1, 2 and finishes at 3.
   */
  int startIndex = 0;
  int[] scannRes = {
      R.drawable.keepapp_sensitive_ic_seanning2,
      R.drawable.keepapp_sensitive_ic_seanning3,
      R.drawable.keepapp_sensitive_ic_seanning4
  };

  @Override public int getLayoutResID() {
    return R.layout.transitions_scann_permission;
  }

  @Override public void end() {
    if (flowAnimator != null)
      if (flowAnimator.isRunning())
        flowAnimator.cancel();
    if (iconAnimator != null)
      if (iconAnimator.isRunning())
        iconAnimator.cancel();
    flowAnimator = iconAnimator = null;
  }

  @Override public void initView(View view) {
    flowAnimator = ObjectAnimator
        .ofFloat(circles, "rotation", 0, 360).setDuration(1000);
    flowAnimator.setInterpolator(new LinearInterpolator());
    // Two repeats give three rotations, about three seconds, before onAnimationEnd fires.
    // Cancelling through end also delivers onAnimationEnd, so endTransitions runs then too.
    flowAnimator.setRepeatCount(2);
    flowAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ToolBarActivity) getContext()).endTransitions();
      }
    });
    flowAnimator.start();

    PropertyValuesHolder translationX =
        PropertyValuesHolder.ofFloat("translationX", 0, -getResources().getDimensionPixelSize(R.dimen.dp_70));
    PropertyValuesHolder alpha =
        PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f);
    iconAnimator = ObjectAnimator.ofPropertyValuesHolder(icon,
        translationX, alpha).setDuration(1000);
    iconAnimator.setInterpolator(new LinearInterpolator());
    iconAnimator.addListener(adapter);
    // REVERSE makes the second pass run back to the start and the third run out again, so the icon
    // finishes slid left at alpha 0.2.
    iconAnimator.setRepeatMode(ValueAnimator.REVERSE);
    iconAnimator.setRepeatCount(2);
    iconAnimator.start();
  }

  /**
   * Shared by the icon animator only; it swaps the background once per pass, showing indices 0, 1
   * and 2 across the three passes.
   */
  AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
    @Override public void onAnimationRepeat(Animator animation) {
      super.onAnimationRepeat(animation);
      icon.setBackgroundResource(scannRes[startIndex % scannRes.length]);
      startIndex++;
    }

    @Override public void onAnimationStart(Animator animation) {
      super.onAnimationStart(animation);
      icon.setBackgroundResource(scannRes[startIndex % scannRes.length]);
      startIndex++;
    }
  };
}
