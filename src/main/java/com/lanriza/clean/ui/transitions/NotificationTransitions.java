/*
 * Plays the intro for the notification-access request. initView animates every row of linearLayout
 * at once, staggered by start delay: row 0 grows, and each later row shrinks, fades and is removed
 * in turn. Each removal reveals a child of little and updates the count in textView, and once only
 * row 0 is left it scales back. Every animator is kept in animators so that end() can stop them,
 * and the goon button opens the notification-access settings.
 */
package com.lanriza.clean.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseTransitions;

import java.util.ArrayList;
import java.util.List;

//使用通知阅读权限
public class NotificationTransitions extends BaseTransitions {
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.little)
    LinearLayout little;
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.gogon)
    TextView goon;
    /**
     * Holds every animator started here, the scale-back one included, so end() can cancel them;
     * end() empties it.
     */
    List<ObjectAnimator> animators = new ArrayList<>();

    /**
     * Listeners are removed before cancel() because cancelling fires onAnimationEnd, which would
     * otherwise remove rows and start the scale-back animator.
     */
    @Override
    public void end() {
        for (ObjectAnimator animator : animators) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.transitions_notification;
    }

    @Override
    public void initView(View view) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View child = linearLayout.getChildAt(i);
            // Row 0 grows to 1.35 and stays opaque; every other row shrinks to 0.2 and fades to 0.
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, i == 0 ? 1.35f : 0.2f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, i == 0 ? 1.35f : 0.2f);
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, i == 0 ? 1f : 0f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(child, scaleX, scaleY, alpha).setDuration(i == 0 ? 250 : 450);
            // Every row pivots horizontally at half of dp_419; vertically, row 0 scales about a
            // point dp_100 below its top and the others about their top edge.
            child.setPivotX(getResources().getDimensionPixelSize(R.dimen.dp_419) / 2);
            child.setPivotY(i == 0 ? getResources().getDimensionPixelSize(R.dimen.dp_100) : 0);
            animator.setInterpolator(i == 0 ? new DecelerateInterpolator() : new LinearInterpolator());
            // Row 0 starts at 500 ms and row i at (i-1)*800+750 ms, so rows 1, 2 and 3 start at
            // 750, 1550 and 2350 ms. Each runs 450 ms and ends before the next begins.
            animator.setStartDelay(i == 0 ? 500 : ((i - 1) * 800 + 750));
            // Copied into a final local so the listener still knows its row after the loop has
            // moved on.
            final int pos = i;
            if (i != 0) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removed once it has shrunk and faded, so the animation is seen.
                        linearLayout.removeView(child);
                        // Row pos reveals child pos-1 of little and shows pos as the count, so
                        // little needs one child per row after the first.
                        little.getChildAt(pos - 1).setVisibility(View.VISIBLE);
                        textView.setText(getSpan(getString(R.string.key_276), pos + ""));
                        // When every shrinking row is gone, only row 0 remains, and it is animated
                        // back from 1.35 to 1.
                        if (linearLayout.getChildCount() == 1) {
                            PropertyValuesHolder scaleBackX = PropertyValuesHolder.ofFloat("scaleX", 1.35f, 1f);
                            PropertyValuesHolder scaleBackY = PropertyValuesHolder.ofFloat("scaleY", 1.35f, 1f);
                            ObjectAnimator scaleBack = ObjectAnimator.ofPropertyValuesHolder(linearLayout.getChildAt(0), scaleBackX, scaleBackY).setDuration(250);
                            scaleBack.start();
                            animators.add(scaleBack);
                        }
                    }
                });
            }
            animator.start();
            animators.add(animator);
        }
        // Opens the notification-access settings from the currently tracked activity, with request
        // code 100.
        goon.setOnClickListener(v -> DeviceUtil.startNotificationAccessSetting(BaseApplication.getInstance().getLifecycleCallbacks().current(), 100));
    }

    /**
     * Joins notation, two spaces and childs, then colours the text after notation and sets it to
     * 10 dp. For "Found" and "2" the spans cover indices 5 to 8.
     */
    SpannableString getSpan(String notation, String childs) {
        SpannableString spannableString = new SpannableString(notation + "  " + childs);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gradient_yellow_start)), notation.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), notation.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
