/*
 * Drops three icons in turn from above into place while they fade, then ends the transition.
 * setAnima resets the image to the icon at startIndex and plays a scale-in, then a fall and fade.
 * Its end listener advances startIndex and either calls setAnima again or, after the last icon,
 * asks the hosting ToolBarActivity to end. end() cancels whichever set is running.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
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

public class ScannCollationTransitions extends BaseTransitions {
    @BindView(R.id.iv)
    ImageView icon;
    int[] scannRes = new int[]{R.drawable.keepapp_ic_whatsapp_pic, R.drawable.keepapp_ic_whatsapp_video, R.drawable.keepapp_ic_whatsapp_file};
    AnimatorSet animatorSet;
    /**
     * Index into scannRes of the icon now animating; it is never reset, so the sequence plays once
     * per instance.
     */
    int startIndex = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.transitions_collation;
    }

    @Override
    public void end() {
        if (animatorSet != null) {
            // Listeners are removed first because cancel() fires onAnimationEnd, which would
            // otherwise advance startIndex and start the next icon.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        animatorSet = null;
    }

    @Override
    public void initView(View view) {
        setAnima();
    }

    void setAnima() {
        // Alpha is put back to 1 because the previous icon's fall left it at 0.
        icon.setAlpha(1f);
        icon.setBackgroundResource(scannRes[startIndex]);
        icon.setTranslationY(-getResources().getDimensionPixelSize(R.dimen.dp_400));
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.1f,1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.1f,1f);
        // No duration is set, so the scale-in takes the animator default of 300 ms before the 1000
        // ms fall.
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(icon,scaleX,scaleY);
        scale.setInterpolator(new LinearInterpolator());
        PropertyValuesHolder translation = PropertyValuesHolder.ofFloat("translationY", -getResources().getDimensionPixelSize(R.dimen.dp_400), 0f);
        PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha",1f,0f);
        ObjectAnimator trans = ObjectAnimator.ofPropertyValuesHolder(icon, translation,alph).setDuration(1000);
        trans.setInterpolator(new DecelerateInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scale, trans);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startIndex++;
                if (startIndex == scannRes.length) {
                    ((ToolBarActivity) getContext()).endTransitions();
                }else{
                    setAnima();
                }
            }
        });
        animatorSet.start();
    }
}
