/*
 * Draws the KDJ sub-pane from each candle's K, D and J values. The smallest and largest finite
 * value of the three bound the pane, drawLines draws one series per value and skips candles where
 * that value is not finite, and drawLabels writes one candle's legend.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The KDJ pane: the K, D and J lines of IndicatorCalculator2.calcKdj, each label in its line's
 * colour after the title "KDJ(14,1,3)".
 */
public class KdjRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint kPaint;
    public final Paint dPaint;
    public final Paint jPaint;

    public KdjRenderer(Context context) {
        kPaint = linePaint(context, R.color.kchartlib_ma1);
        dPaint = linePaint(context, R.color.kchartlib_ma2);
        jPaint = linePaint(context, R.color.kchartlib_ma3);
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        // Takes all three values so that the range covers every drawn series; minOf skips any
        // value that is NaN or infinite.
        return minOf(item.getK(), item.getD(), item.getJ());
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return maxOf(item.getK(), item.getD(), item.getJ());
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        drawSeries(canvas, chartContext, kPaint, KLineEntity::getK);
        drawSeries(canvas, chartContext, dPaint, KLineEntity::getD);
        drawSeries(canvas, chartContext, jPaint, KLineEntity::getJ);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        // The paints line up with the labels by index: the title uses kPaint, then K, D and J each
        // use their own line's paint.
        drawLegend(canvas, chartContext, labelX, labelY, new String[]{"KDJ(" + TextUtils.join(",", periods) + ")", "K:" + format(chartContext, item.getK()),
                "D:" + format(chartContext, item.getD()), "J:" + format(chartContext, item.getJ())}, new Paint[]{kPaint, kPaint, dPaint, jPaint});
    }
}
