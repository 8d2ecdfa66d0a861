/*
 * Draws SAR on the price scale as one dot per visible point, with no line between them. A zero SAR
 * is turned into NaN, which leaves it out of the range, the dots and the legend value. The colour
 * is chosen per candle by comparing SAR with the close.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Pair;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.util.List;

/**
 * SAR as a dot per candle: in the rising colour while it stays under the close, in the falling
 * colour above it. The calculator gives candle 0 no SAR (0): no dot there, "--" in the legend.
 */
public class SarRenderer extends IndicatorRenderer {
    public final Paint risingPaint;
    public final Paint fallingPaint;
    public final float radius;

    public SarRenderer(Context context) {
        radius = context.getResources().getDimension(R.dimen.chart_line_width) * 1.5F;
        risingPaint = linePaint(context, R.color.c00c79c);
        fallingPaint = linePaint(context, R.color.chart_red);
    }

    private Paint paintOf(KLineEntity item) {
        // A SAR equal to the close counts as falling. Only a value strictly below the close gets
        // the rising colour.
        return item.getSar() < item.getClosePrice() ? risingPaint : fallingPaint;
    }

    private static float sar(Object entry) {
        float sar = ((KLineEntity) entry).getSar();
        // Treats exactly 0 as no value, so a price range never includes zero just because the
        // first candle has no SAR.
        return sar == 0.0F ? Float.NaN : sar;
    }

    @Override
    public float getSeriesY(ChartRenderContext view, float value) {
        // The dots sit over the candles, so they use the main chart's Y mapping and not a
        // sub-pane's.
        return view.getMainY(value);
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        return maxOf(sar(entry));
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        return minOf(sar(entry));
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        List<Pair<Float, KLineEntity>> points = view.getPointList();
        // Each pair holds the point's x coordinate and its candle. NaN entries are skipped so that
        // no circle is drawn at an undefined y.
        for (Pair<Float, KLineEntity> point : points) {
            float sar = sar(point.second);
            if (!Float.isNaN(sar)) {
                canvas.drawCircle(point.first, getSeriesY(view, sar), radius, paintOf(point.second));
            }
        }
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        KLineEntity item = (KLineEntity) view.getItem(position);
        // The legend colour follows the same rule as the dot, so the label matches the dot's
        // colour for the selected candle.
        drawLegend(canvas, view, x, y, new String[]{"SAR:" + format(view, sar(item))}, new Paint[]{paintOf(item)});
    }
}
