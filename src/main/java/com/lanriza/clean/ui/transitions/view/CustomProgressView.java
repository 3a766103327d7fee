/*
 * Draws a circular progress arc with a blue gradient, inset by a fixed padding, and takes its
 * sweep directly from an integer percent. setProgress redraws through invalidate(), which must run
 * on the UI thread. setProgressWithPost uses postInvalidate(), which can be called from other
 * threads.
 */
package com.lanriza.clean.ui.transitions.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lanriza.clean.R;

public class CustomProgressView extends View {

    int progress;
    int strokeWidth;
    int width;
    int height;
    int padding;
    Paint mPaint;

    public CustomProgressView(Context context) {
        this(context,null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width and padding both come from dp_15; the stroke is centred on the padded
        // rectangle, so half of it reaches into the padding.
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.dp_15);
        padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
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

        RectF rectF = new RectF( padding,  padding, width - padding, height - padding);
        // The gradient runs horizontally from x 0 to width - padding and mirrors beyond that
        // range; it is rebuilt on every draw.
        LinearGradient linearGradient = new LinearGradient(0,0,width - padding, 0, new int[]{0xff0369d7, 0xff30e8ff}, null, Shader.TileMode.MIRROR);
        mPaint.setShader(linearGradient);

        // A start of -270 degrees is the same as 90, the bottom of the circle. The sweep is
        // progress * 3.6 degrees clockwise; example: 25 gives 90 degrees.
        canvas.drawArc(rectF, -270, (float) (progress * 360 * 0.01),
                false, mPaint);

    }

    public void setProgress(int pro) {
        this.progress = pro;
        invalidate();
    }
    public void setProgressWithPost(int pro) {
        this.progress = pro;
        postInvalidate();
    }

}
