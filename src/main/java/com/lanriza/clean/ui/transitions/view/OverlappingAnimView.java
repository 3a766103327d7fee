package com.lanriza.clean.ui.transitions.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.lanriza.clean.R;

/**
 * Two bitmaps split at factorHeight: the upper layer fills rows 0..factorHeight and the lower
 * layer fills the rest.
 */
public class OverlappingAnimView extends View {
    int width;
    int height;
    int factorHeight;
    int travelled;
    int lastOffset;
    OnFactorListener factorListener;
    Bitmap belowBm;
    Bitmap aboveBm;
    ValueAnimator valueAnimator;
    int times = -1;
    int totalFactor;

    public OverlappingAnimView(Context context) {
        this(context,null);
    }

    public OverlappingAnimView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OverlappingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OverlappingAnimView);
        // Both layers must be BitmapDrawables, or the cast throws.
        Drawable belowD = ta.getDrawable(R.styleable.OverlappingAnimView_belowLayer);
        Drawable aboveD = ta.getDrawable(R.styleable.OverlappingAnimView_aboveLayer);
        if (belowD != null) {
            belowBm = ((BitmapDrawable) belowD).getBitmap();
        }
        if (aboveD != null) {
            aboveBm = ((BitmapDrawable) aboveD).getBitmap();
        }
        ta.recycle();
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
        // Both bitmaps are rescaled to the view size when either differs from it.
        if (belowBm != null && aboveBm != null) {
            if (belowBm.getWidth() != width || belowBm.getHeight() != height
                    || aboveBm.getWidth() != width || aboveBm.getHeight() != height) {
                belowBm = Bitmap.createScaledBitmap(belowBm, width, height, true);
                aboveBm = Bitmap.createScaledBitmap(aboveBm, width, height, true);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (belowBm != null && aboveBm != null) {
            Rect belowRect = new Rect(0, factorHeight, width, height);
            Rect aboveRect = new Rect(0,0, width, factorHeight);
            // Source and destination rects are the same because the bitmaps match the view size.
            canvas.drawBitmap(belowBm,belowRect,belowRect,null);
            canvas.drawBitmap(aboveBm,aboveRect,aboveRect,null);
        }
    }

    /**
     * A resource id of 0 on either side leaves both layers unchanged. The new bitmaps are rescaled
     * to the view size at the next measure.
     */
    public void setLayer(int below,int above) {
        if (below == 0 || above == 0)
            return;
        Drawable belowD = getResources().getDrawable(below);
        Drawable aboveD = getResources().getDrawable(above);
        if (belowD != null) {
            belowBm = ((BitmapDrawable) belowD).getBitmap();
        }
        if (aboveD != null) {
            aboveBm = ((BitmapDrawable) aboveD).getBitmap();
        }
        requestLayout();
        invalidate();
    }
    public void setRepeat(int times) {
        this.times = times;
    }
    public void start(OnFactorListener listener) {
        factorListener = listener;
        // Each run counts its distance and total afresh.
        travelled = 0;
        lastOffset = 0;
        totalFactor = 0;
        startInvalidate(false);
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

    void startInvalidate(boolean reverse) {
        if (height > 0) {
            // Computed once per run, while it is still 0: the total rows travelled over times*2
            // passes. Example: times 2, height 300 gives 1200.
            if (times > 0 && totalFactor == 0)
                totalFactor = times * height * 2;
            if (valueAnimator != null && valueAnimator.isRunning()) valueAnimator.cancel();
            // From start() this always runs from height down to 0.
            valueAnimator = ValueAnimator.ofInt(reverse ? 0 : height,reverse ? height : 0).setDuration(2000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(listener);
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // Without a positive times the animation repeats 100 times. Otherwise it runs times*2
            // repeats, which is one pass more than totalFactor covers.
            valueAnimator.setRepeatCount(times <=0  || totalFactor <= 0? 100 : times * 2);
            valueAnimator.start();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Retries start with the listener stored at the first call, unless end() has
                    // cleared it.
                    if (factorListener != null)
                        start(factorListener);
                }
            });
        }
    }
    ValueAnimator.AnimatorUpdateListener listener = animation -> {
        if (((Activity) getContext()).isDestroyed())
            return;
        factorHeight = (int) animation.getAnimatedValue();
        invalidate();
        if (factorListener != null) {
            // offsetDiff is the visible height of the lower layer. travelled sums how far it moves
            // each frame, up to totalFactor, so a late frame cannot step over 100.
            int offsetDiff = height - factorHeight;
            travelled = Math.min(travelled + Math.abs(lastOffset - offsetDiff), totalFactor);
            factorListener.onFactor(factorHeight, offsetDiff);
            lastOffset = offsetDiff;
            if (times > 0 && totalFactor > 0) {
                // Percent of totalFactor travelled. Example: 600 of 1200 gives 50. end() runs once
                // travelled reaches totalFactor.
                factorListener.onOverProgress(travelled * 100 / totalFactor);
                if (travelled == totalFactor) {
                    end();
                }
            }
        }
    };

    public interface OnFactorListener {
        void onFactor(int factor,int offset);
        default void onOverProgress(int progress) {

        }
    }
}
