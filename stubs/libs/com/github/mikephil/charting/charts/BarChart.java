// Stand-in for MPAndroidChart's BarChart (the library is not served by any registry here): keeps its BarData and draws plain bars with their x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only the bars, their value texts, the x labels and a legend row are drawn, scaled so the
        // tallest bar fills the height; the library's BarChart also draws axes and grid lines by
        // default.
        String[] xVals = mData.getXVals();
        List<BarDataSet> sets = mData.getDataSets();
        float max = 0;
        for (BarDataSet set : sets)
            for (BarEntry e : set.getEntries()) max = Math.max(max, e.getVal());
        if (max <= 0) max = 1;
        float text = mTextPaint.getTextSize();
        float left = getPaddingLeft() + 4, right = getWidth() - getPaddingRight() - 4;
        float top = getPaddingTop() + text * 1.5f, bottom = getHeight() - getPaddingBottom() - text * 3f;
        int groups = Math.max(xVals.length, 1);
        float groupW = (right - left) / groups;
        float barW = groupW * 0.7f / Math.max(sets.size(), 1);
        mPaint.setColor(0xFF888888);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> entries = sets.get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float x = left + e.getXIndex() * groupW + groupW * 0.15f + s * barW;
                float h = e.getVal() / max * (bottom - top) * mPhase;
                mPaint.setColor(sets.get(s).getColor(i));
                canvas.drawRect(x, bottom - h, x + barW, bottom, mPaint);
                String v = String.valueOf(e.getVal());
                canvas.drawText(v, x + barW / 2f - mTextPaint.measureText(v) / 2f, bottom - h - 4, mTextPaint);
            }
        }
        for (int i = 0; i < xVals.length; i++) {
            String label = xVals[i];
            canvas.drawText(label, left + i * groupW + groupW / 2f - mTextPaint.measureText(label) / 2f, bottom + text * 1.2f, mTextPaint);
        }
        float y = getHeight() - getPaddingBottom() - text * 0.4f, x = left;
        for (BarDataSet set : sets) {
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - text, x + text, y, mPaint);
            x += text * 1.3f;
            canvas.drawText(set.getLabel(), x, y, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + text;
        }
    }
}
