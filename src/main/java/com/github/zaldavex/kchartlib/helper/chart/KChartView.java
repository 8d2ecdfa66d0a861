package com.github.zaldavex.kchartlib.helper.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.zaldavex.kchartlib.chart.BaseKChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BbiRenderer;
import unnamed.BollRenderer;
import unnamed.CciRenderer;
import unnamed.ChartDimens;
import unnamed.ChartDraw;
import unnamed.DmiIndicator;
import unnamed.EmaLineRenderer;
import unnamed.IndicatorCalculator2;
import unnamed.IndicatorRenderer;
import unnamed.KLineAdapter;
import unnamed.KdRenderer;
import unnamed.KdjRenderer;
import unnamed.KlineIndicator;
import unnamed.KlineMainIndicator;
import unnamed.KlineSubIndicator;
import unnamed.MaLineRenderer;
import unnamed.MacdRenderer;
import unnamed.MikeRenderer;
import unnamed.RocRenderer;
import unnamed.RsiRenderer;
import unnamed.SarRenderer;
import unnamed.VolumeRenderer;
import unnamed.WrRenderer;

/**
 * The K-line chart of the symbol pages: BaseKChartView with candles (or, as the time-share chart,
 * the line of closes) as its main layer, and the indicators the page chooses over them and in
 * panes under them, worked out by IndicatorCalculator2 whenever the candles or the choice change.
 */
public class KChartView extends BaseKChartView {
    public ChartDimens mainChartDraw;
    public Integer maxMinTextColor;
    public Integer simpleChartDrawTextColor;
    public HashMap<KlineIndicator, Object> klineOption;
    public List<KlineMainIndicator> mainIndicators = new ArrayList<>();
    public List<KlineSubIndicator> subIndicators = new ArrayList<>();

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
        // The indicator layers, by the keys the pages choose them by.
        addMainChildDraw(KlineMainIndicator.MA, new MaLineRenderer(context));
        addMainChildDraw(KlineMainIndicator.EMA, new EmaLineRenderer(context));
        addMainChildDraw(KlineMainIndicator.BOLL, new BollRenderer(context));
        addMainChildDraw(KlineMainIndicator.MIKE, new MikeRenderer(context));
        addMainChildDraw(KlineMainIndicator.BBI, new BbiRenderer(context));
        addMainChildDraw(KlineMainIndicator.SAR, new SarRenderer(context));
        addChildDraw(KlineSubIndicator.VOL, new VolumeRenderer(context));
        addChildDraw(KlineSubIndicator.MACD, new MacdRenderer(context));
        addChildDraw(KlineSubIndicator.KDJ, new KdjRenderer(context));
        addChildDraw(KlineSubIndicator.RSI, new RsiRenderer(context));
        addChildDraw(KlineSubIndicator.WR, new WrRenderer(context));
        addChildDraw(KlineSubIndicator.CCI, new CciRenderer(context));
        addChildDraw(KlineSubIndicator.KD, new KdRenderer(context));
        addChildDraw(KlineSubIndicator.DMI, new DmiIndicator(context));
        addChildDraw(KlineSubIndicator.ROC, new RocRenderer(context));
        updatePeriods();
    }

    @Override
    public void updateDataSet() {
        calculateIndicators(mainIndicators, subIndicators);
        super.updateDataSet();
    }

    /**
     * A new choice of main indicators works out only those; the sub indicators' values stand.
     */
    @Override
    public void setMainChildDrawList(List<KlineMainIndicator> drawsList) {
        mainIndicators = new ArrayList<>(drawsList);
        calculateIndicators(mainIndicators, null);
        super.setMainChildDrawList(drawsList);
    }

    @Override
    public void setChildDrawList(List<KlineSubIndicator> drawsList) {
        subIndicators = new ArrayList<>(drawsList);
        calculateIndicators(null, subIndicators);
        super.setChildDrawList(drawsList);
    }

    private void calculateIndicators(List<KlineMainIndicator> main, List<KlineSubIndicator> sub) {
        if (getAdapter() instanceof KLineAdapter) {
            IndicatorCalculator2.calculate(((KLineAdapter) getAdapter()).getDatas(), main, sub);
        }
    }

    /**
     * Hands each indicator layer the parameters its values were worked out with.
     */
    private void updatePeriods() {
        HashMap<Object, ChartDraw> draws = new HashMap<>(mainChildDrawMap);
        draws.putAll(childDrawMap);
        for (Map.Entry<Object, ChartDraw> entry : draws.entrySet()) {
            List params = IndicatorCalculator2.getParams((KlineIndicator) entry.getKey());
            if (params != null && entry.getValue() instanceof IndicatorRenderer) {
                ((IndicatorRenderer) entry.getValue()).periods = params;
            }
        }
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
     * The indicator settings: the parameters the user changed replace the calculator's defaults.
     */
    public void setKlineOption(HashMap<KlineIndicator, Object> klineOption) {
        this.klineOption = klineOption;
        if (klineOption != null && !klineOption.isEmpty()) {
            HashMap params = new HashMap(IndicatorCalculator2.indicatorParams);
            params.putAll(klineOption);
            IndicatorCalculator2.setIndicatorParams(params);
            updatePeriods();
            calculateIndicators(mainIndicators, subIndicators);
        }
    }

    /**
     * The colour of the time-share line.
     */
    public void setMinuteWhiteColor(int color) {
        mainChartDraw.linePaint.setColor(color);
    }
}
