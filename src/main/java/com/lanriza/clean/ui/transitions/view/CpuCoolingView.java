/*
 * Draws a thermometer outline whose white inner bar shrinks as an animated progress runs from 0 to
 * 1, then reports the end to a listener. startCooling() builds a linear ValueAnimator, and its
 * update listener stores progress and redraws. If the view has not been measured yet,
 * startCooling() waits for the first global layout and retries. end() detaches the update listener
 * and cancels the animator.
 */
package com.lanriza.clean.ui.transitions.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.lanriza.clean.R;

public class CpuCoolingView extends View {
    float padding;
    float progress = 0;
    int width;
    int height;
    OnCoolingDownListener mListener;
    ValueAnimator valueAnimator;
    final int TOTAL_PROGRESS = 1;
    /**
     * Frames are dropped once the hosting Activity is destroyed; the context must be an Activity
     * or this cast throws.
     */
    ValueAnimator.AnimatorUpdateListener listener = animation -> {
        if (((Activity) getContext()).isDestroyed())
            return;
        progress = (float) animation.getAnimatedValue();
        invalidate();
        // Fires only when the value equals exactly 1, so a run cancelled before its last frame
        // never calls onFinished.
        if (progress == TOTAL_PROGRESS && mListener != null) {
            mListener.onFinished();
        }
    };

    public CpuCoolingView(Context context) {
        this(context,null);
    }

    public CpuCoolingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CpuCoolingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width gives 0, while height always takes the spec size whatever its mode.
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
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#A3C6F2"));
        paint.setAntiAlias(true);  //抗锯齿
        paint.setStyle(Paint.Style.STROKE);  //设置空心
        paint.setStrokeWidth(getResources().getDimension(R.dimen.dp_20));  //线宽
        // padding equals the stroke width from dp_20 and is reread on each draw; every shape is
        // placed in multiples of it. Example: with a 60 px stroke the tube lines sit at x 108 and
        // 261.
        padding = paint.getStrokeWidth();
        RectF rectF = new RectF(padding,height * 0.56f, width * 0.7f,height - padding);
        // The bulb fills the lower 44% of height and 70% of width; starting at -60 and sweeping
        // 300 degrees leaves a 60 degree gap at the top, where the tube meets it.
        canvas.drawArc(rectF, -60, 300, false, paint);

        canvas.drawLine( padding * 1.8f, padding * 2f, padding * 1.8f, height *0.62f, paint);
        canvas.drawLine( padding * 4.35f, padding * 2f, padding * 4.35f, height *0.62f, paint);
        canvas.drawArc(new RectF( padding * 1.8f,  padding,  padding * 4.35f,  padding*3.5f), 180, 180, false, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // cx, cy and radius are the centre and half-width of the bulb rectangle, so the white fill
        // sits inside the bulb ring.
        float cx = padding + (width * 0.7f - padding) / 2;
        float cy = height * 0.56f + (height - padding - height * 0.56f) / 2;
        float radius = (width * 0.7f - padding - padding) / 2;
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The bar width is the tube's inner gap, 4.35p - 1.8p - p = 1.55p, which keeps the bar
        // clear of the tube strokes.
        paint.setStrokeWidth( padding *4.35f -  padding * 1.8f - padding);
        // The bar's top moves from padding*2 at progress 0 to height*0.62 at progress 1, so the bar
        // shrinks to zero length.
        canvas.drawLine(cx, height *0.62f, cx,padding * 2f +  progress * (height * 0.62f - padding * 2f), paint);

        paint.setStrokeWidth(padding * 0.4f);
        canvas.drawLine(width * 0.75f, height * 0.25f, width - padding * 0.4f, height * 0.25f, paint);
        canvas.drawLine(width * 0.75f, height * 0.35f, width - padding * 0.4f, height * 0.35f, paint);
        canvas.drawLine(width * 0.75f, height * 0.45f, width - padding * 0.4f, height * 0.45f, paint);
    }

    public void startCooling(long duration) {
        // height stays 0 until onMeasure runs, so an early call defers itself to the first global
        // layout; that one-shot listener removes itself before retrying.
        if (height > 0) {
            if (valueAnimator != null && valueAnimator.isRunning()) valueAnimator.cancel();
            // Each call builds a fresh animator from 0 to 1 over duration ms, and the linear
            // interpolator makes the bar shrink at constant speed.
            valueAnimator = ValueAnimator.ofFloat(0, TOTAL_PROGRESS).setDuration(duration);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(listener);
            valueAnimator.start();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    startCooling(duration);
                }
            });
        }
    }

    /**
     * Detaches the update listener before cancelling, so no further frame redraws or calls
     * onFinished; this also works when nothing was started.
     */
    public void end() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
        valueAnimator = null;
    }

    public interface OnCoolingDownListener {
        void onFinished();
    }

    public void setOnCoolingDownListener(OnCoolingDownListener listener) {
        mListener = listener;
    }
}
