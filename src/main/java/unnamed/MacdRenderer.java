package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The MACD pane: the histogram as a bar per candle from 0, in the rising colour above 0 and the
 * falling one below, with the DIF and DEA lines.
 */
public final class MacdRenderer extends VolumeRenderer {

    public MacdRenderer(Context context) {
        super(context);
    }

    /**
     * The range takes in 0, where the bars start.
     */
    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return minOf(0.0F, item.getMacd(), item.getDif(), item.getDea());
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return maxOf(0.0F, item.getMacd(), item.getDif(), item.getDea());
    }

    /**
     * The bar of nextItem, the candle at x position y.
     */
    @Override
    public void onDrawBetweenPoints(KLineEntity item, KLineEntity nextItem, float x, float y, Canvas canvas, ChartRenderContext chartContext, int position) {
        float macd = nextItem.getMacd();
        drawBar(canvas, y, Math.max(macd, 0.0F), Math.min(macd, 0.0F), macd >= 0.0F ? risePaint : fallPaint);
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        drawSeries(canvas, chartContext, firstLinePaint, KLineEntity::getDif);
        drawSeries(canvas, chartContext, secondLinePaint, KLineEntity::getDea);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity data = (KLineEntity) chartContext.getItem(position);
        drawLegend(canvas, chartContext, labelX, labelY, new String[]{"MACD(" + periods.get(0) + "," + periods.get(1) + "," + periods.get(2) + ")",
                "DIF:" + format(chartContext, data.getDif()), "DEA:" + format(chartContext, data.getDea()), "MACD:" + format(chartContext, data.getMacd())},
                new Paint[]{textPaint, firstLinePaint, secondLinePaint, data.getMacd() >= 0.0F ? risePaint : fallPaint});
    }
}
