/*
 * Draws the KD sub-pane from each candle's K and D values. The two values set the pane's value
 * range for each candle, drawLines draws each series in its own paint, and drawLabels writes the
 * legend of one candle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The KD pane: the K and D lines, which IndicatorCalculator2 works out through calcKdj, each
 * label in its line's colour after the title "KD(14,3,3)".
 */
public class KdRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint kPaint;
    public final Paint dPaint;

    public KdRenderer(Context context) {
        kPaint = linePaint(context, R.color.kchartlib_ma1);
        dPaint = linePaint(context, R.color.kchartlib_ma2);
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        // minOf skips NaN and infinite values, so a candle whose K or D is not yet known does not
        // stretch the range; with neither finite it gives Float.MAX_VALUE.
        return minOf(item.getK(), item.getD());
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return maxOf(item.getK(), item.getD());
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        drawSeries(canvas, chartContext, kPaint, KLineEntity::getK);
        drawSeries(canvas, chartContext, dPaint, KLineEntity::getD);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        // The three labels take three paints matched by index, so the title shares kPaint with the
        // K value.
        drawLegend(canvas, chartContext, labelX, labelY, new String[]{"KD(" + TextUtils.join(",", periods) + ")", "K:" + format(chartContext, item.getK()),
                "D:" + format(chartContext, item.getD())}, new Paint[]{kPaint, kPaint, dPaint});
    }
}
