/*
 * Draws a bar chart with one rectangle per price entry: the value sets each bar's height, and
 * comparing close with open picks its colour. getValueRange supplies a vertical range that always
 * starts at zero, taken either from the layout callback or from the visible window of entries
 * starting at selectedIndex. drawChildren splits the width into initialVisibleCount equal slots,
 * scales each value between translateY and translateX into a top coordinate, and fills from there
 * down to spacingStart. The paint is created in the constructor and reused for every bar, so
 * setFilled affects all later drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.com.torrovo.common.view.kchart.views.ChartViewImp;

import java.util.ArrayList;
import java.util.List;

public class ColorBarChart extends BaseChartView {
    public boolean filled = true;
    public int upColor = Color.parseColor("#ff322e");
    public int downColor = Color.parseColor("#2eff2e");
    public int highlightColor = Color.parseColor("#ff322e");
    /**
     * Created by initPaint in the constructor; setFilled and drawChildren rely on it being
     * non-null.
     */
    public Paint paint = null;
    public float offsetX = 0;
    /**
     * Recomputed on each interactive draw and returned by getBarWidth, so it stays zero until the
     * first such draw.
     */
    public float barWidth = 0;

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public ColorBarChart(Context context) {
        super(context);
        initPaint();
    }

    @Override
    public float getValueAt(int range, int i) {
        // Indices past the end of the data fall back to the base class instead of being read from
        // the list.
        if (i < dataList.size()) {
            return ((PriceEntry) dataList.get(i)).getValue();
        }
        return super.getValueAt(range, i);
    }


    @Override
    public float[] getValueRange() {
        ChartComponent.LayoutCallback callback = this.layoutCallback;
        // A set layout callback takes precedence over scanning the data; only the second element
        // of its result is used, as the upper bound.
        if (callback != null) {
            return new float[]{0.0f, callback.computeOffsets(this.selectedIndex, this.initialVisibleCount, 106)[1]};
        }
        if (dataList != null && dataList.size() > selectedIndex) {
            ChartViewImp chartViewImp = this.getChartView();
            List<String> strings = new ArrayList();
            int rangesTodo = selectedIndex;
            // Scans the visible window; indices beyond the list are skipped, so a window near the
            // end yields fewer values.
            for (int i = rangesTodo; i < rangesTodo + initialVisibleCount; i++) {
                if (i < dataList.size()) {
                    strings.add(((PriceEntry) dataList.get(i)).getValue() + "");
                }
            }
            float[] value = ChartValueUtils.calculateRange(strings, chartViewImp.getIsHaveYPadding(), chartViewImp.getPaddingPercent(), 6);
            // The lower bound is forced to zero so bars always rise from the baseline.
            value[0] = 0.0f;
            return value;
        }
        // With no data, or a selection at or past the end, the range is empty.
        return new float[]{0f, 0f};
    }

    @Override
    public void drawChildren(Canvas canvas) {
        super.drawChildren(canvas);

        try {
            // Bars are drawn only when interactive is set; otherwise only the base class drawing
            // remains.
            if (!interactive) {
                return;
            }
            //measure bar width and bar gap
            RectF rectF = new RectF();
            // Example: a span of 700 with 10 visible entries gives barWidth 70 and offsetX 10, so
            // bar 2 covers x from startIndex+150 to startIndex+210, leaving a 10-unit gap on each
            // bar's left.
            barWidth = (spacingTop - startIndex - endIndex) / initialVisibleCount;
            offsetX = barWidth / 7f;
            //draw bars
            for (int i = 0; i < initialVisibleCount && selectedIndex + i < dataList.size(); i++) {
                PriceEntry myEntry = (PriceEntry) dataList.get(selectedIndex + i);

                float curX = barWidth * i + offsetX + startIndex;
                // A value equal to translateY maps to spacingStart, giving zero height, and a
                // value equal to translateX maps to 0, the top.
                float topY = spacingStart * (1 - (PriceEntry.getValueOf(myEntry) - translateY) / (translateX - translateY));
                float rightX = i * this.barWidth + this.barWidth + startIndex;
                float bottomY = spacingStart;
                rectF.set(curX, topY, rightX, bottomY);
                // createVolumeBarChart passes (open, close) to PriceEntry(close, open, ...), so
                // close below open here is a rising candle.
                if (PriceEntry.getClose(myEntry) < PriceEntry.getOpen(myEntry)) {
                    paint.setColor(upColor);
                } else {
                    paint.setColor(downColor);
                }
                canvas.drawRect(rectF, paint);
            }
            syncWithParent();
        } catch (Exception ignored) {
        }
    }

    public void setDownColor(int color) {
        downColor = color;
    }

    public void setFilled(boolean isFilled) {
        filled = isFilled;
        // STROKE draws outlined bars; because the paint is shared, the change applies to every bar
        // drawn afterwards.
        paint.setStyle(isFilled ? Paint.Style.FILL : Paint.Style.STROKE);

    }

    public void setUpColor(int color) {
        this.upColor = color;
    }

    @Override
    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Holds one bar's close, open and plotted value; only value sets the bar height, while close
     * and open only pick the colour.
     */
    public static class PriceEntry {
        public double close;
        public double open;
        public float value;

        public PriceEntry(double close, double open, float value) {
            this.close = close;
            this.open = open;
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        public static double getOpen(PriceEntry myEntry) {
            return myEntry.open;
        }

        public static double getClose(PriceEntry myEntry) {
            return myEntry.close;
        }

        public static float getValueOf(PriceEntry myEntry) {
            return myEntry.value;
        }

        public void setOpen(double open) {
            this.open = open;
        }
    }
}
