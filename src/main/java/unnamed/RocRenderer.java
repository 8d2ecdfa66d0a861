/*
 * Draws ROC and ROCMA as two lines and a two-part legend, hiding both values for the leading
 * candles. Range calculation and legend get the candle index directly. Line drawing gets only the
 * entity, so it recovers the position through positionOf before applying the same cut-off.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The ROC pane: ROC and its moving average ROCMA, e.g. "ROC:1.25 ROCMA:0.87". Both have values
 * from candle IndicatorCalculator2.rocPeriod - 1 on; before it no segment, no range and "--".
 */
public class RocRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint rocPaint;
    public final Paint rocMaPaint;

    public RocRenderer(Context context) {
        rocPaint = linePaint(context, R.color.kchartlib_ma1);
        rocMaPaint = linePaint(context, R.color.kchartlib_ma2);
    }

    /**
     * Gives NaN before index rocPeriod - 1. With a rocPeriod of 12, for example, indices 0 to 10
     * give NaN and index 11 is the first real value.
     */
    private static float valueAt(int position, float value) {
        return position >= IndicatorCalculator2.rocPeriod - 1 ? value : Float.NaN;
    }

    /**
     * The candle's position among the first rocPeriod - 1, those without a value; else rocPeriod - 1.
     */
    private static int positionOf(ChartRenderContext chartContext, KLineEntity item) {
        // The search compares by identity and stops at rocPeriod - 1. Any later candle gets that
        // capped value, which valueAt already accepts, so each lookup costs at most rocPeriod - 1
        // steps instead of a scan of the whole list.
        int position = 0;
        while (position < IndicatorCalculator2.rocPeriod - 1 && chartContext.getItem(position) != item) {
            position++;
        }
        return position;
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return minOf(valueAt(index, item.getRoc()), valueAt(index, item.getRocMA()));
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return maxOf(valueAt(index, item.getRoc()), valueAt(index, item.getRocMA()));
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        // drawSeries passes only the item, so the lambdas call positionOf to find out whether it
        // falls in the hidden leading run.
        drawSeries(canvas, chartContext, rocPaint, item -> valueAt(positionOf(chartContext, item), item.getRoc()));
        drawSeries(canvas, chartContext, rocMaPaint, item -> valueAt(positionOf(chartContext, item), item.getRocMA()));
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        // The label index comes straight from the caller, so no positionOf lookup is needed here.
        drawLegend(canvas, chartContext, labelX, labelY, new String[]{"ROC:" + format(chartContext, valueAt(position, item.getRoc())),
                "ROCMA:" + format(chartContext, valueAt(position, item.getRocMA()))}, new Paint[]{rocPaint, rocMaPaint});
    }
}
