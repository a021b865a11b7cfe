// Stand-in for EazeGraph's ValueLineChart (the library is not served by any registry here): keeps its series and draws each as a polyline with point labels.
package org.eazegraph.lib.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the added series and redraws after each change. onDraw scales every series against one min
 * and max taken over all their points, spreads each series evenly across the width inside
 * text-sized margins, and writes each value above its point and each label below it.
 * startAnimation grows the lines upward from the bottom over one second.
 */
public class ValueLineChart extends View {
    private final List<ValueLineSeries> mSeries = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPhase = 1f;

    public ValueLineChart(Context context) {
        this(context, null);
    }

    public ValueLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(3 * density);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void addSeries(ValueLineSeries series) {
        mSeries.add(series);
        invalidate();
    }

    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = mTextPaint.getTextSize();
        float left = getPaddingLeft() + text, right = getWidth() - getPaddingRight() - text;
        float top = getPaddingTop() + text * 2, bottom = getHeight() - getPaddingBottom() - text * 2;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ValueLineSeries s : mSeries)
            for (ValueLinePoint p : s.getSeries()) {
                min = Math.min(min, p.getValue());
                max = Math.max(max, p.getValue());
            }
        if (min > max) return;
        float range = max > min ? max - min : 1;
        for (ValueLineSeries s : mSeries) {
            List<ValueLinePoint> points = s.getSeries();
            float step = points.size() > 1 ? (right - left) / (points.size() - 1) : 0;
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                ValueLinePoint p = points.get(i);
                float x = points.size() > 1 ? left + i * step : (left + right) / 2f;
                float y = bottom - (p.getValue() - min) / range * (bottom - top) * mPhase;
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                canvas.drawText(String.valueOf(p.getValue()), x, y - text * 0.6f, mTextPaint);
                canvas.drawText(p.getLegendLabel(), x, bottom + text * 1.5f, mTextPaint);
            }
            mLinePaint.setColor(s.getColor());
            canvas.drawPath(path, mLinePaint);
        }
    }
}
