/*
 * A LineChart whose x values are just the indexes 0 to n-1 of the data, so a custom x-axis
 * renderer can turn each label position back into an index into the stored time strings.
 * setDataView replaces both the times and the single data set, then redraws. The renderer reads
 * timeList on each draw, so the times are expected to match the values one to one.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of an economic calendar indicator: its published values as a smooth line, one point
 * per publication, with the publish times as the x labels (timeList[i] belongs to dataList[i]).
 */
public class CalendarLineChart extends LineChart {

    /**
     * Read by the renderer on every draw, and a label is drawn only for an index inside this list.
     */
    private final List<String> timeList = new ArrayList<>();

    public CalendarLineChart(Context context) {
        this(context, null);
    }

    public CalendarLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the corner description and the text shown while there is no data.
        setDescription(null);
        setNoDataText("");
        // The renderer uses the left axis transformer to turn x values into pixel positions.
        setXAxisRenderer(new TimeAxisRenderer(getViewPortHandler(), getXAxis(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)));
    }

    public void setDataView(List<String> times, List<Float> dataList) {
        timeList.clear();
        timeList.addAll(times);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // x is the value's position in the list, so the third value is drawn at x = 2 and
            // labelled with timeList.get(2).
            entries.add(new Entry(i, dataList.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, "");
        // One smoothed line with a dot on each point and no value text.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setColor(Color.parseColor("#007FFF"));
        set.setDrawCircles(true);
        set.setDrawValues(false);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(set);
        setData(new LineData(sets));
        invalidate();
    }

    /** Labels each point with its publish time instead of its index. */
    private class TimeAxisRenderer extends XAxisRenderer {
        TimeAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        public void renderAxisLabels(Canvas c, float[] xValues) {
            // Draws nothing when the axis or its labels are turned off, the same as the base
            // renderer.
            if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
                return;
            }
            // Labels sit one text height below the bottom of the plotting area.
            float y = mViewPortHandler.getContentRect().bottom + mAxisLabelPaint.getTextSize();
            for (float x : xValues) {
                // Label positions can fall between points, so rounding picks the nearest index,
                // and x = 1.4 uses timeList.get(1). Positions outside the times are skipped.
                int index = Math.round(x);
                if (index < 0 || index >= timeList.size()) {
                    continue;
                }
                MPPointF p = mTrans.getPixelForValues(x, 0f);
                // centred on its point, but kept inside the chart so the first and last labels are not cut
                float half = mAxisLabelPaint.measureText(timeList.get(index)) / 2;
                float left = mViewPortHandler.getContentRect().left, right = mViewPortHandler.getContentRect().right;
                // With a content area from 0 to 300 px and a label 60 px wide, a point at x = 10
                // puts the label's centre at 30, and a point at 290 puts it at 270.
                c.drawText(timeList.get(index), Math.max(left + half, Math.min(right - half, p.x)), y, mAxisLabelPaint);
            }
        }
    }
}
