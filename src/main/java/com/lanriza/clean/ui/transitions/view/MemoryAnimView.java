/*
 * Draws a dial gauge: a thin 300 degree arc, a thick arc that fills with an animated factor, a
 * needle, 101 tick marks and three filled circles. setProgress stores a target and a listener.
 * startInvalidate then animates factor linearly from 0 to that target over 3 seconds, redrawing
 * and forwarding each value to the listener. If the view has no height yet, the start waits for
 * the first global layout. end() clears the listener and cancels the animator.
 */
package com.lanriza.clean.ui.transitions.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.lanriza.clean.R;
import com.lanriza.kit.utils.Logger;

public class MemoryAnimView extends View {
    float progress;
    float factor;
    int width;
    int height;
    int padding;
    int strokeWidth;
    int arcColor;
    int outterCircleColor;
    int middleCircleColor;
    int innerCircleColor;
    /**
     * The gauge runs clockwise from -240 degrees (equal to 120) to 60, so its 60 degree gap sits
     * at the bottom.
     */
    float startAngle = -240;
    float totalSweep = 300;
    Paint mPaint;
    ValueAnimator valueAnimator;
    OnFactorListener factorListener;
    /**
     * Frames are dropped once the hosting Activity is destroyed; the context must be an Activity
     * or this cast throws.
     */
    ValueAnimator.AnimatorUpdateListener listener = animation -> {
        if (((Activity) getContext()).isDestroyed())
            return;
        factor = (float) animation.getAnimatedValue();
        invalidate();
        if (factorListener != null)
            factorListener.onFactor(factor);
    };

    public MemoryAnimView(Context context) {
        this(context, null);
    }

    public MemoryAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemoryAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // padding (dp_25) sets the thin arc's inset and the tick lengths; strokeWidth (dp_3) is
        // the base that the thicker strokes multiply.
        padding = getResources().getDimensionPixelSize(R.dimen.dp_25);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.dp_3);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        arcColor = getContext().getResources().getColor(android.R.color.white);
        outterCircleColor = getContext().getResources().getColor(R.color.white10);
        middleCircleColor = getContext().getResources().getColor(R.color.white15);
        innerCircleColor = getContext().getResources().getColor(R.color.txt_close_wifi);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        if (wMode == MeasureSpec.EXACTLY || wMode == MeasureSpec.AT_MOST) {
            width = wSize;
        } else {
            width = 0;
        }
        height = hSize;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(arcColor);
        RectF rectF = new RectF(padding, padding, width - padding, height - padding);
        canvas.drawArc(rectF, startAngle, totalSweep, false, mPaint);


        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(strokeWidth * 4);
        // factor is read as a percent of totalSweep; example: factor 50 gives 150 degrees.
        float sweep = (float) (totalSweep * factor * 0.01);
        // The thick arc sits further out than the thin one, at an inset of 0.26 padding, and uses
        // butt caps so its ends stop flush at their angles.
        canvas.drawArc(new RectF((float) (padding * 0.26), (float) (padding * 0.26), width - (float) (padding * 0.26), height - (float) (padding * 0.26)), startAngle, sweep, false, mPaint);

        mPaint.setStrokeWidth((float) (strokeWidth * 1.5));
        mPaint.setColor(innerCircleColor);
        int radius = width / 2;
        // Subtracting both terms turns angle 300 + sweep by 180 degrees, so the needle points at
        // 120 + sweep, where the thick arc ends. At sweep 0 its tip is at (w/2 - r/2, h/2 +
        // 0.87r), the arc's start. The radius of width/2 reaches the view edge.
        canvas.drawLine((int) (width / 2 - radius * Math.cos((totalSweep + sweep) * Math.PI / 180)), (int) (height / 2 - radius * Math.sin((sweep + totalSweep) * Math.PI / 180)),  width / 2, height / 2, mPaint);

        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(arcColor);
        // Iterations 0-50 draw ticks at 0, 3, ..., 150 degrees clockwise from the top. The -153
        // rotation after iteration 50 jumps back to -3, and iterations 51-100 draw from -3 down to
        // -150, covering the arc's 300 degrees. Every tenth tick reaches 0.98 padding instead of
        // 0.6. The canvas ends turned by -153 degrees, which does not move the circles below,
        // since they are centred on the same pivot.
        for (int i = 0; i < 101; i++) {

            canvas.drawLine(width / 2, i % 10 == 0 ? (float) (padding * 0.98) : (float) (padding * 0.6), width / 2, padding / 5, mPaint);
            if (i < 50) {
                canvas.rotate(3, width / 2, height / 2);
            } else {
                int degrees = i == 50 ? (i + 1) * -3 : -3;
                canvas.rotate(degrees, width / 2, height / 2);
            }

        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(outterCircleColor);
        // The three filled circles are drawn last, with radii width/3.3, width/6 and width/15, so
        // they cover the inner end of the needle.
        canvas.drawCircle(width / 2, height / 2, (float) (width / 3.3), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(middleCircleColor);
        canvas.drawCircle(width / 2, height / 2, width / 6, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(innerCircleColor);
        canvas.drawCircle(width / 2, height / 2, width / 15, mPaint);
    }

    /**
     * Each call replaces the listener and restarts the animation from 0, not from the current
     * factor.
     */
    public void setProgress(float pro,OnFactorListener listener) {
        Logger.d("pro===" + pro);
        this.progress = pro;
        this.factorListener = listener;
        startInvalidate();
    }

    public void end(){
        factorListener = null;
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
        valueAnimator = null;
    }

    /**
     * The deferred branch re-enters through setProgress with the stored fields, so the retry uses
     * whatever progress and listener are current at layout time. end() does not remove a pending
     * layout listener.
     */
    void startInvalidate() {
        if (height > 0) {
            if (valueAnimator != null && valueAnimator.isRunning()) valueAnimator.cancel();
            // The duration is fixed at 3000 ms; a progress of 0 yields an animator that stays at
            // 0.
            valueAnimator = ValueAnimator.ofFloat(0,progress).setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(listener);
            valueAnimator.start();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setProgress(progress,factorListener);
                }
            });
        }
    }


    public interface OnFactorListener {
        void onFactor(float factor);
    }
}
