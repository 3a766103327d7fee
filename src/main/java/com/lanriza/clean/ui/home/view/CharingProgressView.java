/*
 * Draws a circular progress gauge as a custom View. onMeasure stores width and height. onDraw then
 * paints, in this order, a background arc in progressColor, a filled inner disc in the same
 * colour, a progress arc in secondaryProgressColor over the background arc, and the percentage
 * centred in the oval. Drawing settings come from styled attributes read once in the constructor.
 * setProgreess is the only runtime input.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lanriza.clean.R;

public class CharingProgressView extends View {
    int width;
    int height;

    /**
     * Stroke width in pixels. It also sets how far the arc's oval is inset and how much smaller
     * the inner disc is.
     */
    int strokeWidth;

    //起始角度
    float startAngle;
    //圆弧扫过的角度
    float sweepAngle;
    /**
     * Holds a colour resource id, not a colour value. It is resolved with getColor on every draw.
     */
    int progressColor;

    float progressTextSize;

    /**
     * Percentage shown, kept within 0..100 by setProgreess. It defaults to 0 from the attributes.
     */
    int progreess;

    int secondaryProgressColor;

    Paint mPaint;

    public CharingProgressView(Context context) {
        this(context, null);
    }

    public CharingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CharingProgressView);
        // Android angles run clockwise from three o'clock. The defaults start at -240 (the same as
        // 120, lower left) and sweep 300, which leaves a 60-degree gap at the bottom.
        startAngle = ta.getInteger(R.styleable.CharingProgressView_startAngle, -240);
        sweepAngle = ta.getInteger(R.styleable.CharingProgressView_sweepAngle, 300);
        progreess = ta.getInteger(R.styleable.CharingProgressView_progress, 0);
        // Defaults are raw pixels: 50 px text and a 3 px stroke.
        progressTextSize = ta.getDimension(R.styleable.CharingProgressView_progressTextSize, 50);
        strokeWidth = (int) ta.getDimension(R.styleable.CharingProgressView_strokeWidth, 3);
        // getResourceId keeps the ids. Plain colour literals in the attributes would not give a
        // resource id here.
        progressColor = ta.getResourceId(R.styleable.CharingProgressView_progressColor, android.R.color.darker_gray);
        secondaryProgressColor = ta.getResourceId(R.styleable.CharingProgressView_secondaryProgressColor,android.R.color.white);
        ta.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//线头 圆角
    }

    /**
     * Width is the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED. Height is always the
     * spec size, whatever its mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) {
            width = sizeWidth;
        } else {
            width = 0;
        }
        height = sizeHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStyle(Paint.Style.STROKE);//绘制空心圆或 空心矩形
        mPaint.setStrokeWidth(strokeWidth);//设置空心边框宽度
        mPaint.setColor(getContext().getResources().getColor(progressColor));
        //定义的圆弧的形状和大小的界限


        RectF oval = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawArc(oval, startAngle, sweepAngle, false, mPaint);

        // The disc is 4.5 strokes smaller than half the width. For example, width 300 and stroke
        // 10 give 150 - 45 = 105. If that is zero or less, it falls back to the full half width.
        float radius = (float) (width/2 - (strokeWidth *4.5));
        if(radius<=0){
            radius = width/2;
        }
        // The paint colour is still progressColor here, so the disc matches the background arc.
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height / 2, radius,mPaint);


        mPaint.setStyle(Paint.Style.STROKE);//绘制空心圆或 空心矩形
        mPaint.setStrokeWidth(strokeWidth);//设置空心边框宽度
        // Maps the percentage to degrees at 3 per percent, so 100% gives 300 degrees and 40% gives
        // 120. The factor is fixed, so it does not scale with a custom sweepAngle.
        float realAngle = (float) (progreess * 3 * 100 * 0.01);
        mPaint.setColor(getContext().getResources().getColor(secondaryProgressColor));
        canvas.drawArc(oval, startAngle, realAngle, false, mPaint);


        // The paint colour is still secondaryProgressColor, so the text takes the progress arc's
        // colour.
        mPaint.setTextSize(progressTextSize);
        mPaint.setStrokeWidth(1);//设置空心边框宽度
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // Both metrics are relative to the baseline, with top negative. Subtracting their mean
        // centres the glyphs on the oval. For example, top -40 and bottom 10 give centerY + 15.
        int baseLineY = (int) (oval.centerY() - top/2 - bottom/2);//基线中间点的y轴计算公式
        canvas.drawText(progreess+"%",oval.centerX(),baseLineY,mPaint);

    }

    /**
     * Values outside 0..100 are ignored without redrawing. Accepted values call invalidate, which
     * triggers onDraw.
     */
    public void setProgreess(int progreess) {
        if (progreess >= 0 && progreess <= 100) {
            this.progreess = progreess;
            invalidate();
        }
    }
}
