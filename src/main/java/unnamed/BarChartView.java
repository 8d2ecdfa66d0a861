/*
 * Draws one vertical bar per visible data entry on top of what BaseChartView draws. Bars are
 * colored by the sign of their value and scaled against the view's minValue and maxValue. drawBars
 * reads the window from startIndex to startIndex plus visibleCount out of dataList, casting every
 * element to ChartEntry. It recomputes slotHeight and barSpacing, then draws each bar through the
 * shared paint and rect. getCoordinates either delegates to layoutCallback or builds string labels
 * from the visible values for ChartValueUtils.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.kchart.views.ChartViewImp;

import java.util.ArrayList;
import java.util.List;

public class BarChartView extends BaseChartView {
    public Paint paint = null;
    public boolean visible = true;
    public boolean filled = true;
    public float barSpacing = 0.0f;
    public float slotHeight = 0.0f;

    /**
     * Field initializers run after the super constructor returns, so these reads rely on
     * BaseChartView having set context by then.
     */
    public int upColor = context.getResources().getColor(R.color.c00c79c);
    public int downColor = context.getResources().getColor(R.color.cf44040);
    public int neutralColor = Color.GRAY;

    /**
     * One instance is reset and reused for every bar drawn.
     */
    public final RectF rect = new RectF();

    public BarChartView(Context context) {
        super(context);
        initPaint();
    }

    private void checkSizes() {
        if (coordinateHeight <= 0.0f) {
            throw new IllegalArgumentException("mCoordinateHeight can't be zero or smaller than zero");
        }
        if (coordinateWidth <= 0.0f) {
            throw new IllegalArgumentException("mCoordinateWidth can't be zero or smaller than zero");
        }
    }

    @Override
    public float getSlotHeight() {
        return slotHeight;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public float getValueAt(int i, int j) {
        // Only j selects the entry and i is ignored; when j is past the end of dataList, the base
        // class decides the value.
        if (j >= dataList.size()) return super.getValueAt(i, j);
        return ((ChartEntry) dataList.get(j)).getValue();
    }

    @Override
    public float[] getCoordinates() {
        if (layoutCallback != null) {
            return layoutCallback.computeOffsets(startIndex, visibleCount, 108);
        }
        // Empty data, or a start index at or past the end, yields the pair {0, 0}.
        if (dataList == null || dataList.size() <= startIndex) {
            return new float[]{0f, 0f};
        }
        ChartViewImp chartViewImp = getChartView();
        List<String> labels = new ArrayList<>();
        // Each label is a visible value as a string, so 1.5f becomes 1.5. The loop stops early at
        // the end of dataList.
        for (int i = startIndex; i < startIndex + visibleCount; i += 1) {
            if (i >= dataList.size()) break;

            BarChartView.ChartEntry entry = (BarChartView.ChartEntry) dataList.get(i);
            labels.add("" + entry.getValue());
        }
        return ChartValueUtils.computeCoordinates(labels, chartViewImp.getIsHaveYPadding(), chartViewImp.getPaddingPercent(), 8);
    }

    @Override
    public void drawBars(Canvas canvas) {
        super.drawBars(canvas);
        try {
            if (!enabled) {
                return;
            }
            // Any exception, including the one checkSizes raises for a non-positive size, is
            // caught below, so the bars and axes for that call are simply left unfinished.
            checkSizes();

            // Example: coordinateWidth 700, both paddings 0 and visibleCount 10 give slotHeight 70
            // and barSpacing 10. Bar 0 then spans x 10 to 60, and bar 1 spans 80 to 130.
            slotHeight = (coordinateWidth - paddingTop - paddingBottom) / visibleCount;
            barSpacing = slotHeight / 7f;


            for (int i = 0; i < visibleCount; ++i) {
                // Slots past the end of dataList are left empty rather than ending the loop.
                if (startIndex + i >= dataList.size()) continue;
                ChartEntry data = (ChartEntry) dataList.get(startIndex + i);
                // Zero counts as up. Only a NaN value fails both comparisons and gets
                // neutralColor.
                if (data.getValue() >= 0.0f) {
                    paint.setColor(upColor);
                } else if (data.getValue() < 0.0f) {
                    paint.setColor(downColor);
                } else {
                    paint.setColor(neutralColor);
                }
                float startX = i * slotHeight + barSpacing + paddingTop;
                // The baseline is the y of value 0: with coordinateHeight 200, minValue -50 and
                // maxValue 150 it is 200 * (1 - 50/200) = 150. A positive value of 75 then scales
                // startY to 150 * (1 - 75/150) = 75, so the bar rises from 150 to 75.
                float startY = coordinateHeight * (1 - (float) (0.0f - minValue) / (maxValue - minValue));
                if (data.getValue() > 0.0f) {
                    startY *= 1 - (0.0f - data.getValue()) / (0.0f - maxValue);
                }
                float endX = (i + 1) * slotHeight - barSpacing + paddingTop;
                // For a negative value, endY moves below the baseline in proportion to value /
                // minValue. With the numbers above, -25 gives 150 + 0.5 * (200 - 150) = 175.
                float endY = coordinateHeight * (1 - (float) (0.0f - minValue) / (maxValue - minValue));
                if (data.getValue() < 0.0f) {
                    endY += (data.getValue() / minValue) * (coordinateHeight - endY);
                }
                rect.set(startX, startY, endX, endY);
                canvas.drawRect(rect, paint);
            }
            drawAxes();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Bar colors are picked per bar inside drawBars, so a new color shows on the next draw.
     */
    public void setDownColor(int color) {
        downColor = color;
    }

    /**
     * Changes the shared paint at once, so with false the next drawBars outlines the bars instead
     * of filling them.
     */
    public void setFilled(boolean fill) {
        filled = fill;
        if (filled) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    public void setUpColor(int color) {
        upColor = color;
    }

    public static class ChartEntry {
        public float value;

        public ChartEntry(float value) {
            super();
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }
}
