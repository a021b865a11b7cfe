// Stand-in for MPAndroidChart's Chart base (the library is not served by any registry here): keeps the data, a description and an animation phase.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart<T> extends View {
    protected T mData;
    protected float mPhase = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mDescription = "";
    private float mDescX = -1, mDescY = -1;
    private final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * density);
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextSize(9 * density);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    /**
     * One animator drives a single phase over the longer of the two durations, whereas
     * MPAndroidChart animates the x and y phases separately, each over its own duration.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setDescriptionTextSize(float size) {
        mDescPaint.setTextSize(size * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setDescriptionPosition(float x, float y) {
        mDescX = x;
        mDescY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f - mTextPaint.measureText("No chart data available.") / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
        if (mDescription != null && mDescription.length() > 0) {
            float x = mDescX >= 0 ? mDescX : getWidth() - getPaddingRight() - 4;
            float y = mDescY >= 0 ? mDescY : getPaddingTop() + mDescPaint.getTextSize() + 4;
            canvas.drawText(mDescription, x, y, mDescPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
