/*
 * Moves a scanning image up and down over a height of dp_850 while a text view counts up a
 * percentage, then ends the transition through the hosting ToolBarActivity. One ValueAnimator
 * drives both. Each update turns the animated value into an offset, adds the distance moved since
 * the last update to a running total, and derives the percentage from that total. end cancels the
 * animator and removes its listeners.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;

public class ScannPhotoTransitions extends BaseTransitions {
  @BindView(R.id.scann)
  ImageView imageView;

  @BindView(R.id.progress)
  TextView textView;

  /**
   * Offset seen at the previous update; together with travelled it turns per-frame offsets into
   * total distance covered.
   */
  int lastOffset;

  int travelled;

  ValueAnimator valueAnimator;

  @Override public void end() {
    valueAnimator.cancel();
    valueAnimator.removeAllListeners();
    valueAnimator.removeAllUpdateListeners();
    valueAnimator = null;


  }

  @Override public void initView(View view) {
    int maxOffset =  getResources().getDimensionPixelSize(R.dimen.dp_850);
    valueAnimator = ValueAnimator.ofInt(maxOffset, 0).setDuration(2000);
    valueAnimator.setInterpolator(new LinearInterpolator());
    valueAnimator.addUpdateListener(animation -> {
      int offset = maxOffset - (int) animation.getAnimatedValue();
      travelled +=  Math.abs(lastOffset-offset);
      lastOffset = offset;
      // One run plus three repeats gives four passes, each covering maxOffset, so the divisor is
      // the whole path and progress rises to 100. After one full pass travelled equals maxOffset
      // and progress is 25.
      int progress = travelled * 100 /(maxOffset*(3+1));
      textView.setText(progress + "%");
      // As the animated value falls toward 0 the offset grows, and the negative translation moves
      // the image up.
      imageView.setTranslationY(-offset);
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ToolBarActivity)getContext()).endTransitions();
      }
    });
    // REVERSE sends the image back down on the second and fourth passes; travelled still grows
    // because it sums absolute distances.
    valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
    valueAnimator.setRepeatCount(3);
    valueAnimator.start();
  }

  @Override
  public int getLayoutResID() {
    return R.layout.transitions_photo;
  }
}
