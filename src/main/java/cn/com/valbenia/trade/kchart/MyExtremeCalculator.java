/*
 * Each axis bound request runs the full scan again, so one max and one min request walk every
 * shown layer twice. Only candle, line, volume and MACD layers take part; other layers on the
 * chart are skipped even when shown.
 */
package cn.com.valbenia.trade.kchart;

import android.content.Context;

import cn.com.valbenia.common.view.kchart.viewbeans.BrokenLine;
import cn.com.valbenia.common.view.kchart.viewbeans.CandleLine;
import cn.com.valbenia.common.view.kchart.viewbeans.HistogramView;
import cn.com.valbenia.common.view.kchart.viewbeans.MACDHistogram;
import cn.com.valbenia.common.view.kchart.viewbeans.ViewContainer;
import cn.com.valbenia.common.view.kchart.views.ChartViewImp;

import java.util.List;

/**
 * 类描述：K线图 - 纵轴最大最小值计算
 * The Y range of a chart is the min and max over the shown bars [startIndex, endIndex) of every shown candle,
 * line and bar layer of the chart (a line's "null" entries skipped; bars are measured from 0), widened on both
 * sides by the chart's Y padding percent.
 */
public class MyExtremeCalculator implements ViewContainer.ExtremeCalculatorInterface {
    private ChartViewImp mChartView;
    private Context mContext;

    public MyExtremeCalculator(ChartViewImp chartView, Context context) {
        this.mChartView = chartView;
        this.mContext = context;
    }

    @Override
    public float onCalculateMax(int startIndex, int endIndex) {
        return calculate(startIndex, endIndex)[1];
    }

    @Override
    public float onCalculateMin(int startIndex, int endIndex) {
        return calculate(startIndex, endIndex)[0];
    }

    private float[] calculate(int startIndex, int endIndex) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ViewContainer<Object> child : mChartView.getChildren()) {
            if (!child.isShow()) continue;
            Object layer = child;
            boolean isBar = layer instanceof HistogramView || layer instanceof MACDHistogram;
            if (!(layer instanceof CandleLine || layer instanceof BrokenLine || isBar)) continue;
            List<Object> dataList = child.getDataList();
            // The range is clamped to 0 and to the layer's own length, so a negative start or an
            // end past a shorter layer reads only entries that exist.
            for (int i = Math.max(0, startIndex); i < endIndex && i < dataList.size(); i++) {
                Object item = dataList.get(i);
                float high, low;
                if (item instanceof CandleLine.CandleLineBean) {
                    high = ((CandleLine.CandleLineBean) item).getHeightPrice();
                    low = ((CandleLine.CandleLineBean) item).getLowPrice();
                } else if (item instanceof HistogramView.HistogramBean) {
                    high = low = ((HistogramView.HistogramBean) item).getVolume();
                } else if (item instanceof MACDHistogram.MACDBean) {
                    high = low = ((MACDHistogram.MACDBean) item).getMacd();
                } else {
                    try {
                        // Line entries are text: "null" fails to parse and is skipped, and "NaN"
                        // parses but is skipped just after, so gaps never stretch the range.
                        high = low = Float.parseFloat(String.valueOf(item));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    if (Float.isNaN(high)) continue;
                }
                // Bars grow from zero, so the axis must include 0: MACD values from -0.5 to 1.2
                // give -0.5 to 1.2, but volumes from 100 to 300 give 0 to 300.
                if (isBar) {
                    high = Math.max(high, 0f);
                    low = Math.min(low, 0f);
                }
                max = Math.max(max, high);
                min = Math.min(min, low);
            }
        }
        // Still inverted only when no value was read, for example when every layer is hidden or
        // the window is empty; the axis then collapses to 0.
        if (min > max) {
            return new float[]{0f, 0f};
        }
        // Example: min 10, max 20 and a padding percent of 0.1 give 9 to 21; a flat range with min
        // equal to max gets no padding.
        float padding = (max - min) * mChartView.getYPaddingPercent();
        return new float[]{min - padding, max + padding};
    }
}
