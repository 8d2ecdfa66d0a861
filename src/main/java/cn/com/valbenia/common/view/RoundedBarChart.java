/*
 * Replaces the plain rectangle in drawBar with a rounded rectangle over the same bounds and paint.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * A bar chart whose bars have rounded corners (a quarter of the bar width, at most 4dp).
 */
public class RoundedBarChart extends BarChart {

    public RoundedBarChart(Context context) {
        super(context);
    }

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        // The radius is a quarter of the bar width capped at 4dp. At density 3 a 20px bar gets
        // 5px, while an 80px bar gets 12px instead of 20.
        float radius = Math.min(bar.width() / 4f, 4 * getResources().getDisplayMetrics().density);
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
