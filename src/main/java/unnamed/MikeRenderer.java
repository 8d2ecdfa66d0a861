/*
 * Draws the MIKE indicator over the price candles. A candle's six values come from its getMikes
 * list by position, with NaN for any the list lacks. values feeds the two calc methods so the main
 * chart's range covers the candle's price and all six lines. drawMaLines draws one series per
 * line, and drawMaLabels writes a legend of the periods and the selected candle's six values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * MIKE over the candles: its six lines in the order the calculator writes them, the four MA
 * colours used again for the last two.
 */
public class MikeRenderer extends IndicatorRenderer {

    public static final String[] NAMES = {"WR1", "WR2", "SR1", "MR", "MS", "SR2"};

    public final Paint titlePaint;
    public final Paint[] linePaints = new Paint[NAMES.length];

    public MikeRenderer(Context context) {
        titlePaint = linePaint(context, R.color.chart_text);
        int[] colors = {R.color.kchartlib_ma1, R.color.kchartlib_ma2, R.color.kchartlib_ma3, R.color.kchartlib_ma4};
        // colors has four entries, so i % 4 wraps: indices 4 and 5 (MS, SR2) get ma1 and ma2
        // again.
        for (int i = 0; i < NAMES.length; i++) {
            linePaints[i] = linePaint(context, colors[i % colors.length]);
        }
    }

    private static float mike(KLineEntity entry, int i) {
        return i < entry.getMikes().size() ? entry.getMikes().get(i) : Float.NaN;
    }

    /**
     * Slot 0 holds the price passed in (the high for the max, the low for the min) and slots 1 to
     * 6 hold the MIKE values, so a candle's range spans both.
     */
    private static float[] values(KLineEntity entry, float price) {
        float[] values = new float[NAMES.length + 1];
        values[0] = price;
        for (int i = 0; i < NAMES.length; i++) {
            values[i + 1] = mike(entry, i);
        }
        return values;
    }

    @Override
    public float getSeriesY(ChartRenderContext view, float value) {
        // Values are placed on the main chart's y scale, the same scale as the candles.
        return view.getMainY(value);
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        return maxOf(values((KLineEntity) entry, ((KLineEntity) entry).getHighPrice()));
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        return minOf(values((KLineEntity) entry, ((KLineEntity) entry).getLowPrice()));
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        for (int i = 0; i < NAMES.length; i++) {
            // A final copy of i, as the lambda requires, so each series reads its own MIKE index.
            final int line = i;
            drawSeries(canvas, view, linePaints[i], entry -> mike(entry, line));
        }
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        KLineEntity item = (KLineEntity) view.getItem(position);
        String[] labels = new String[NAMES.length + 1];
        Paint[] paints = new Paint[NAMES.length + 1];
        labels[0] = "MIKE(" + TextUtils.join(",", periods) + ")";
        paints[0] = titlePaint;
        for (int i = 0; i < NAMES.length; i++) {
            labels[i + 1] = NAMES[i] + ":" + format(view, mike(item, i));
            paints[i + 1] = linePaints[i];
        }
        drawLegend(canvas, view, x, y, labels, paints);
    }
}
