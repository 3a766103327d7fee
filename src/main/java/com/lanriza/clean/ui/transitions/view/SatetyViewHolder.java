package com.lanriza.clean.ui.transitions.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ActivityLifecycleCallbacks;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.Logger;

/**
 * Shows one list entry whose icon spins a number of times that depends on its position, then
 * switches to the selected look.
 */
public class SatetyViewHolder extends RecyclerViewHolder<Integer> {

    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.icon)
    TextView icon;

    ObjectAnimator animator;
    Context context;
    public SatetyViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_satety_item);
        context = parent.getContext();
    }

    @Override
    public void setData(Integer stringRes) {
        ((BaseActivity)context).addActivityLifecycleCallbacks(new ActivityLifecycleCallbacks(){

            @Override
            public void onActivityDestroyed() {
                if(animator!=null){
                    // Listeners are removed before cancel because cancel also fires
                    // onAnimationEnd, which would otherwise touch the views after destroy.
                    animator.removeAllListeners();
                    animator.cancel();
                }
                animator = null;
            }
        });
    }

    @Override
    public void setData(Integer stringRes, int position) {
        super.setData(stringRes, position);
        // Adds strike-through to the paint flags already set.
        line.getPaint().setFlags(line.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A recycled holder starts again from the look of a row that has not finished.
        textView.setSelected(position == 0);
        icon.setSelected(false);
        // stringRes is a string resource id, not a number to display.
        textView.setText(context.getString(stringRes));

        // The animator of an earlier bind stops without marking this row done.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(icon, "rotation", 0F, 360F).setDuration(1300);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.setSelected(true);
                icon.setSelected(true);
            }
        });
        // Total runs are position + 3 at 1300 ms each, so position 0 spins 3 times (3.9 s) and position 2
        // spins 5 times (6.5 s).
        animator.setRepeatCount(position+2);
        animator.start();
    }


    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        Logger.d("onViewDetachedFromWindow");
    }
}
