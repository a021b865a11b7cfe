// Stand-in for MPAndroidChart's PieChart (the library is not served by any registry here): keeps its PieData, draws plain slices and reports a tapped slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mListener;
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    private float total() {
        float sum = 0;
        for (Entry e : mData.getDataSet().getEntries()) sum += e.getVal();
        return sum;
    }

    private float legendHeight() {
        return mLegend.isEnabled() ? mTextPaint.getTextSize() * 1.6f * legend(null) : 0;
    }

    /** Lays the legend out in rows that fit the width (drawing it when canvas is given); returns the row count. */
    private int legend(Canvas canvas) {
        float box = mTextPaint.getTextSize(), line = box * 1.6f, left = getPaddingLeft() + 4, right = getWidth() - getPaddingRight();
        List<String> labels = mData.getXVals();
        int n = Math.min(mData.getDataSet().getEntries().size(), labels.size()), rows = 1;
        float x = left, y = 0;
        for (int i = 0; i < n; i++) {
            float w = box * 1.3f + mTextPaint.measureText(labels.get(i));
            if (x > left && x + w > right) { x = left; y += line; rows++; }
            if (canvas != null) {
                float base = getHeight() - getPaddingBottom() - legendHeight() + box * 1.2f + y;
                mPaint.setColor(mData.getDataSet().getColor(i));
                canvas.drawRect(x, base - box, x + box, base, mPaint);
                canvas.drawText(labels.get(i), x + box * 1.3f, base, mTextPaint);
            }
            x += w + box;
        }
        return rows;
    }

    private RectF oval() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight();
        float r = Math.max(0, Math.min(w, h) / 2f - 8);
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        return mOval;
    }

    /**
     * Slices are drawn solid from 270°, the library's default start, but without the centre hole
     * or slice value texts that the library's PieChart draws by default.
     */
    @Override
    protected void drawData(Canvas canvas) {
        List<Entry> entries = mData.getDataSet().getEntries();
        float sum = total();
        if (sum <= 0) return;
        RectF oval = oval();
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / sum * 360f * mPhase;
            mPaint.setColor(mData.getDataSet().getColor(i));
            canvas.drawArc(oval, start, sweep, true, mPaint);
            start += sweep;
        }
        if (mLegend.isEnabled()) legend(canvas);
    }

    /**
     * A tap on a slice is reported to the listener but not highlighted on screen, whereas the
     * library's chart highlights it by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RectF oval = oval();
            float dx = event.getX() - oval.centerX(), dy = event.getY() - oval.centerY();
            float sum = total();
            if (sum <= 0 || Math.hypot(dx, dy) > oval.width() / 2f) {
                mListener.onNothingSelected();
                return true;
            }
            float angle = ((float) Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f;
            List<Entry> entries = mData.getDataSet().getEntries();
            float end = 0;
            for (int i = 0; i < entries.size(); i++) {
                end += entries.get(i).getVal() / sum * 360f;
                if (angle < end) {
                    Entry e = entries.get(i);
                    mListener.onValueSelected(e, 0, new Highlight(e.getXIndex(), 0));
                    return true;
                }
            }
            mListener.onNothingSelected();
        }
        return true;
    }
}
