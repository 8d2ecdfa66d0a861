/*
 * Draws the Bollinger overlay on the main K-line pane from values each KLineEntity already
 * carries. drawMaLines plots the UP, MB and DN series in three paints against the main price axis.
 * The range hooks widen the visible price range so the bands fit beside the candles, and
 * drawMaLabels writes the legend for one position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The Bollinger bands over the candles: UP, MB and DN. UP and DN are NaN where the calculator has
 * no spread yet; there no segment is drawn and the legend shows "--".
 */
public class BollRenderer extends IndicatorRenderer {

    public final Paint titlePaint;
    public final Paint upPaint;
    public final Paint mbPaint;
    public final Paint dnPaint;

    /**
     * Each paint comes from a colour resource once per renderer; the legend reuses these paints,
     * so each value's text has its line's colour.
     */
    public BollRenderer(Context context) {
        titlePaint = linePaint(context, R.color.chart_text);
        upPaint = linePaint(context, R.color.kchartlib_ma1);
        mbPaint = linePaint(context, R.color.kchartlib_ma2);
        dnPaint = linePaint(context, R.color.kchartlib_ma3);
    }

    @Override
    public float getSeriesY(ChartRenderContext view, float value) {
        // Using the main y mapping puts the bands on the same price scale as the candles.
        return view.getMainY(value);
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        KLineEntity item = (KLineEntity) entry;
        // The pane's top is the largest of the high, MB and UP, so an upper band above the high
        // stays inside the chart.
        return maxOf(item.getHighPrice(), item.getMb(), item.getUp());
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        KLineEntity item = (KLineEntity) entry;
        return minOf(item.getLowPrice(), item.getMb(), item.getDn());
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        drawSeries(canvas, view, upPaint, KLineEntity::getUp);
        drawSeries(canvas, view, mbPaint, KLineEntity::getMb);
        drawSeries(canvas, view, dnPaint, KLineEntity::getDn);
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        KLineEntity item = (KLineEntity) view.getItem(position);
        // The title joins periods with commas: periods holding 20 and 2 give "BOLL(20,2)". Labels
        // and paints pair by index, so both arrays keep the order title, UP, MB, DN.
        String[] labels = {"BOLL(" + TextUtils.join(",", periods) + ")", "UP:" + format(view, item.getUp()), "MB:" + format(view, item.getMb()), "DN:" + format(view, item.getDn())};
        drawLegend(canvas, view, x, y, labels, new Paint[]{titlePaint, upPaint, mbPaint, dnPaint});
    }
}
