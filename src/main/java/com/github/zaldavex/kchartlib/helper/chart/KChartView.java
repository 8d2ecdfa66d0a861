package com.github.zaldavex.kchartlib.helper.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.zaldavex.kchartlib.chart.BaseKChartView;

import java.util.HashMap;

import unnamed.ChartDimens;
import unnamed.KlineIndicator;

/**
 * The K-line chart of the symbol pages: BaseKChartView with candles (or, as the time-share chart,
 * the line of closes) as its main layer.
 */
public class KChartView extends BaseKChartView {
    public ChartDimens mainChartDraw;
    public Integer maxMinTextColor;
    public Integer simpleChartDrawTextColor;
    public HashMap<KlineIndicator, Object> klineOption;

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
        updateMaxMinTextColor();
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
        maxMinTextColor = color;
        updateMaxMinTextColor();
    }

    /**
     * The text colour of the time-share line mode; the candles keep setMaxMinTextColor's.
     */
    public void setSimpleChartDrawTextColor(int color) {
        simpleChartDrawTextColor = color;
        updateMaxMinTextColor();
    }

    private void updateMaxMinTextColor() {
        Integer color = mainChartDraw.isLineMode() ? simpleChartDrawTextColor : maxMinTextColor;
        if (color != null) {
            mainChartDraw.setMaxMinTextColor(color);
        }
    }

    /**
     * The indicator settings; this build draws no indicator series that reads them.
     */
    public void setKlineOption(HashMap<KlineIndicator, Object> klineOption) {
        this.klineOption = klineOption;
    }

    /**
     * The colour of the time-share line.
     */
    public void setMinuteWhiteColor(int color) {
        mainChartDraw.linePaint.setColor(color);
    }
}
