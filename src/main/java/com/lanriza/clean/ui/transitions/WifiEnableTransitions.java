/*
 * Plays a Wi-Fi enabling animation. The icon's background frame animation runs while the circles
 * image scales up and fades twice. When the pulse finishes, the frame animation is stopped and, if
 * a context is still attached, the hosting ToolBarActivity ends the transition. end stops the
 * frame animation, detaches the pulse listener, then cancels the pulse.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

public class WifiEnableTransitions extends BaseTransitions{
  @BindView(R.id.circles) ImageView circles;
  @BindView(R.id.icon)
  ImageView icon;

  @BindView(R.id.tv)
  TextView textView;

  ObjectAnimator circlesAnimator;

  @Override
  public int getLayoutResID() {
    return R.layout.transitions_wifi;
  }

  @Override public void end() {
    stopWifiAnim();
    if (circlesAnimator != null) {
      // Listeners are removed before cancel, because cancel would otherwise deliver onAnimationEnd
      // and call endTransitions from inside end.
      circlesAnimator.removeAllListeners();
      circlesAnimator.cancel();
    }
    circlesAnimator = null;
  }

  @Override public void initView(View view) {
    ((AnimationDrawable) icon.getBackground()).start();
    PropertyValuesHolder scaleX =
        PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f);
    PropertyValuesHolder scaleY =
        PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.3f);
    PropertyValuesHolder alpha =
        PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f);
    circlesAnimator = ObjectAnimator.ofPropertyValuesHolder(circles,
        scaleX, scaleY, alpha).setDuration(1800);
    circlesAnimator.setInterpolator(new DecelerateInterpolator());
    // One repeat gives two 1800 ms pulses, 3600 ms in total.
    circlesAnimator.setRepeatCount(1);
    circlesAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        stopWifiAnim();
        // getContext can be null once the transition is detached; the check skips ending in that
        // case.
        if (getContext() != null)
          ((ToolBarActivity) getContext()).endTransitions();
      }
    });
    circlesAnimator.start();
  }

  void stopWifiAnim(){
    // icon is null after unbind, so this returns early rather than touching a released view.
    if (icon != null)
      if (((AnimationDrawable) icon.getBackground()).isRunning())
        ((AnimationDrawable) icon.getBackground()).stop();
  }
}
