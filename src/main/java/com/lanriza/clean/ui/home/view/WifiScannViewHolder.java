/*
 * Row for one Wi-Fi check step: it shows the step's string and spins its icon, and when the spin
 * ends it marks both views selected. Turn length and turn count grow with row position. The holder
 * at position 4 reports the end of the scan to the host activity, and a lifecycle callback on the
 * host BaseActivity cancels the animator when that activity is destroyed.
 */
package com.lanriza.clean.ui.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.home.wifi.WifiScanSecurityActivity;
import com.lanriza.clean.ui.home.wifi.WifiScannResultsActivity;
import com.lanriza.kit.base.ActivityLifecycleCallbacks;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewHolder;

public class WifiScannViewHolder extends RecyclerViewHolder<Integer> {
    Context context;

    ObjectAnimator animator;
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.icon)
    TextView icon;

    public WifiScannViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_wifi_scan);
        context = parent.getContext();
    }

    @Override
    public void setData(Integer data) {
        textView.setText(context.getString(data));

        // Each turn lasts p*(20p+200)+1200 ms for position p: 1200 ms at 0, 1420 at 1, 1680 at 2,
        // 1980 at 3 and 2320 at 4.
        animator = ObjectAnimator.ofFloat(icon, "rotation", 0.0f, 360.0f).setDuration(mPosition * (mPosition * 20 + 200) + 1200);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.setSelected(true);
                icon.setSelected(true);
                // Row 4, the last of five steps, ends last and reports the scan end to whichever
                // of the two Wi-Fi screens shows the rows.
                if (mPosition == 4) {
                    // Any host that is not WifiScanSecurityActivity is cast to
                    // WifiScannResultsActivity.
                    if (context instanceof WifiScanSecurityActivity) {
                        ((WifiScanSecurityActivity) context).scanEnd();
                    } else {
                        ((WifiScannResultsActivity) context).onScanSecurityEnd();
                    }
                }
            }
        });
        // repeatCount p+2 gives p+3 turns in all, so row 4 runs 7 × 2320 = 16240 ms against 11880
        // ms for row 3.
        animator.setRepeatCount(mPosition + 2);
        animator.start();

        ((BaseActivity) context).addActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed() {
                cancel();
            }
        });

    }

    /**
     * Listeners are removed before cancel, so a cancelled spin does not reach onAnimationEnd and
     * report a scan end.
     */
    public void cancel() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = null;
    }
}
