/*
 * Each candle's EMAs are read by index from getEMAs(). lineCount caps the lines at the smaller of
 * the periods list and the four paints, so a fifth period is never drawn. values feeds
 * calcMaxValue and calcMinValue for the main area's range. drawMaLines draws one series per line
 * through drawSeries, and drawMaLabels writes the legend from the same values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The EMA lines over the candles, one per period in the colours kchartlib_ma1..ma4. The calculator
 * seeds each EMA with the first close, so every candle holds a value.
 */
public class EmaLineRenderer extends IndicatorRenderer {
    public final Paint[] linePaints;

    public EmaLineRenderer(Context context) {
        linePaints = new Paint[]{linePaint(context, R.color.kchartlib_ma1), linePaint(context, R.color.kchartlib_ma2),
                linePaint(context, R.color.kchartlib_ma3), linePaint(context, R.color.kchartlib_ma4)};
    }

    private int lineCount() {
        return Math.min(periods.size(), linePaints.length);
    }

    private static float ema(KLineEntity entry, int i) {
        // Returns NaN instead of throwing when the entity holds fewer EMAs than there are lines:
        // two stored values with three periods give NaN for the third.
        return i < entry.getEMAs().size() ? entry.getEMAs().get(i) : Float.NaN;
    }

    private float[] values(Object entry) {
        float[] values = new float[lineCount()];
        for (int i = 0; i < values.length; i++) {
            // The cast requires every chart item to be a KLineEntity; any other type throws
            // ClassCastException.
            values[i] = ema((KLineEntity) entry, i);
        }
        return values;
    }

    @Override
    public float getSeriesY(ChartRenderContext view, float value) {
        return view.getMainY(value);
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        return maxOf(values(entry));
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        return minOf(values(entry));
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        for (int i = 0; i < lineCount(); i++) {
            // The loop index is copied into a final local because the lambda cannot capture the
            // changing i.
            final int line = i;
            drawSeries(canvas, view, linePaints[i], entry -> ema(entry, line));
        }
    }

    /**
     * "EMA5:96.84" per line.
     */
    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        float[] values = values(view.getItem(position));
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // i stays below periods.size() because values.length is lineCount(), so period and
            // value come from the same index.
            labels[i] = "EMA" + periods.get(i) + ":" + format(view, values[i]);
        }
        drawLegend(canvas, view, x, y, labels, linePaints);
    }
}
