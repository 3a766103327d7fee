/*
 * Shows the welcome screen and uses a stored first-launch flag to decide whether the user must tap
 * through or is forwarded automatically. initData reads and clears the flag, then starts a linear
 * fade. The fade's update listener raises the alpha of the logo layout and, on first launch only,
 * of the second layout and the try button. On later launches those two views are hidden, and the
 * end of the fade calls goMain. onStart and onStop resume and pause the same animator, and the
 * try, terms and privacy views all reach onTryClicked through WelcomeActivity_ViewBinding.
 */
package com.lanriza.clean;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanriza.clean.ui.WebViewActivity;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.SharedPreferencesUtils;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.layout_2)
    View layout2;
    @BindView(R.id.layout_1)
    View layout1;
    @BindView(R.id.btnTry)
    View btnTry;
    @BindView(R.id.privacyPolicyView)
    View privacyPolicyView;
    @BindView(R.id.termsOfServiceView)
    View termsOfServiceView;
    /**
     * True only when no FIRST_OPEN value was stored before this launch; the animation listeners
     * read it after initData sets it.
     */
    private boolean firstOpen;
    /**
     * Stays null until playAnimate runs, which is why the lifecycle hooks null-check it.
     */
    private ValueAnimator animator;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Logger.e("Welcome initData");
        // Reading with a default of true and writing false at once means only the first launch
        // sees true, and every later launch reads the stored false.
        firstOpen = SharedPreferencesUtils.getBoolean("FIRST_OPEN",true);
        SharedPreferencesUtils.putBoolean("FIRST_OPEN",false);
        if (layout1!=null){
            playAnimate();
        }
    }

    private void playAnimate() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Under the linear interpolator alpha stays 0 until 666 ms, is 0.5 at 666 + 750 = 1416 ms
        // and reaches 1 at 666 + 1500 = 2166 ms.
        animator.setStartDelay(666);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    float a = (float) animation.getAnimatedValue();
                    if (layout1!=null) layout1.setAlpha(a);
                    // On first launch the second layout and the button take the same alpha as the
                    // logo, so all three appear together; on other launches they are gone and left
                    // alone.
                    if (firstOpen) {
                        layout2.setAlpha(a);
                        btnTry.setAlpha(a);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // On later launches only the logo fades in, then the main screen opens automatically
        if (!firstOpen){
            layout2.setVisibility(View.GONE);
            btnTry.setVisibility(View.GONE);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The fade is paused while this screen is stopped, so it only ends in view.
                    if (!isFinishing()) goMain();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // resume continues a fade paused in onStop from the same point instead of restarting it.
        if (animator != null) animator.resume();
    }

    @Override
    protected void onStop() {
        // Back on a root launcher activity may only move the task away, without finishing it.
        if (animator != null) animator.pause();
        super.onStop();
    }

    @OnClick({R.id.termsOfServiceView,R.id.btnTry,R.id.privacyPolicyView})
    public void onTryClicked(View v) {
        // One handler serves three views, so the view id picks the action.
        if(v.getId() == R.id.btnTry){
            goMain();
        }else if (v.getId() == R.id.termsOfServiceView){
            // Terms and privacy each open the web view with a title string and a page address, and
            // neither finishes this screen, so Back returns here.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.KEY_TITLE,getResources().getString(R.string.key_570));
            intent.putExtra(WebViewActivity.KEY_URL,"http://policy.example/termis-of-service.html");
            startActivity(intent);
        }
        else if (v.getId() == R.id.privacyPolicyView){
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.KEY_TITLE,getResources().getString(R.string.key_388));
            intent.putExtra(WebViewActivity.KEY_URL,"http://policy.example/privacy-policy.html");
            startActivity(intent);
        }
    }

    private void goMain() {
        // Finishing before the main screen starts keeps the welcome screen off the back stack, so
        // Back from the main screen does not return to it.
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        startActivity(new Intent(this, Config.get().getFlavors().mainActivityClass()));
    }
}
