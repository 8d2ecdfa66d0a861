// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by the registry; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.MPPointF;

/** Bars from the zero line to each value, barWidth wide in x units. */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getXPadding() {
        // This stub always widens the x range by half a bar on each side; MPAndroidChart does so
        // only after setFitBars(true).
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                drawBar(canvas, barRect(e.getX() - half, e.getX() + half, e.getY()), mPaint);
                drawValue(canvas, set, s, e, mLeftAxisTransformer.getPixelForValues(e.getX(), Math.max(0f, e.getY())));
            }
        }
    }

    /** The bar's rectangle in pixels. */
    protected RectF barRect(float left, float right, float value) {
        MPPointF a = mLeftAxisTransformer.getPixelForValues(left, value);
        MPPointF b = mLeftAxisTransformer.getPixelForValues(right, 0f);
        return new RectF(a.x, Math.min(a.y, b.y), b.x, Math.max(a.y, b.y));
    }

    /** Subclasses may shape the bars. */
    protected void drawBar(Canvas canvas, RectF bar, android.graphics.Paint paint) {
        canvas.drawRect(bar, paint);
    }
}
