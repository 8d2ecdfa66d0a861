package com.github.zaldavex.kchartlib.helper.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.zaldavex.kchartlib.chart.BaseKChartView;

import unnamed.ChartDimens;

/**
 * The K-line chart of the symbol pages: BaseKChartView with candles (or, as the time-share chart,
 * the line of closes) as its main layer.
 */
public class KChartView extends BaseKChartView {
    public ChartDimens mainChartDraw;

    public KChartView(Context context) {
        this(context, null);
    }

    public KChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainChartDraw = new ChartDimens(context);
        setMainDraw(mainChartDraw);
    }

    /**
     * 1 draws the time-share line, any other type the candles.
     */
    public void setMainType(int type) {
        mainChartDraw.setLineMode(type == 1);
        invalidate();
    }

    /**
     * Restores a zoom of the x axis, kept inside the pinch limits.
     */
    public void setKChartScaleX(float scaleX) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scaleX));
        invalidate();
    }

    public float getKChartScaleX() {
        return scale;
    }

    public void setMaxMinTextColor(int color) {
        mainChartDraw.setMaxMinTextColor(color);
    }
}
