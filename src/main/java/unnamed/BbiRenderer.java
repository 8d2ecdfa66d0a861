/*
 * Draws one BBI line on the main chart pane and a one-entry legend for the selected candle. Each
 * entry's value comes through bbi(), which turns the calculator's 0 into NaN. The same value feeds
 * the range, the line and the legend, so candles whose average has not filled neither widen the
 * pane's range nor get a segment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The BBI line over the candles. The calculator leaves 0 on the candles before its 24-candle
 * average fills: those have no line and "--" in the legend.
 */
public class BbiRenderer extends IndicatorRenderer {
    public final Paint linePaint;

    public BbiRenderer(Context context) {
        linePaint = linePaint(context, R.color.kchartlib_ma1);
    }

    private static float bbi(Object entry) {
        float bbi = ((KLineEntity) entry).getBbi();
        return bbi == 0.0F ? Float.NaN : bbi;
    }

    /**
     * Uses the main pane's y scale, since the line shares the candles' price axis.
     */
    @Override
    public float getSeriesY(ChartRenderContext view, float value) {
        return view.getMainY(value);
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        return maxOf(bbi(entry));
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        return minOf(bbi(entry));
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        drawSeries(canvas, view, linePaint, BbiRenderer::bbi);
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        String label = "BBI:" + format(view, bbi(view.getItem(position)));
        drawLegend(canvas, view, x, y, new String[]{label}, new Paint[]{linePaint});
    }
}
