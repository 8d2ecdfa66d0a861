/*
 * Draws one series of KLineEntity as a single line in the first MA colour. The range, the line and
 * the legend all read the value through the same Series function. Other panes reuse this class
 * through the protected constructor, giving their own name and value getter. No value is masked
 * here, so every candle's value counts toward the range and is drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The RSI pane: one line, labelled with its period, e.g. "RSI14:56.20". The WR and CCI panes are
 * drawn the same way, under their names and from their series.
 */
public class RsiRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint paint;
    private final String name;
    private final Series series;

    public RsiRenderer(Context context) {
        this(context, "RSI", KLineEntity::getRsi);
    }

    /**
     * The name is only the legend prefix. The series decides both the pane's scale and the line.
     */
    protected RsiRenderer(Context context, String name, Series series) {
        paint = linePaint(context, R.color.kchartlib_ma1);
        this.name = name;
        this.series = series;
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return minOf(series.valueOf(item));
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return maxOf(series.valueOf(item));
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        drawSeries(canvas, chartContext, paint, series);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        // The legend text appends the first configured period to the name. With periods [14], for
        // example, the RSI pane reads "RSI14:" followed by the formatted value.
        drawLegend(canvas, chartContext, labelX, labelY, new String[]{name + periods.get(0) + ":" + format(chartContext, series.valueOf(item))}, new Paint[]{paint});
    }
}
