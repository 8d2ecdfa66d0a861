package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The volume pane: a bar per candle from 0 to its volume, in the candle's rising or falling
 * colour, with the MA5 and MA10 lines of the volume. The MACD pane draws its bars and two lines
 * with the same paints.
 */
public class VolumeRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint risePaint;
    public final Paint fallPaint;
    public final Paint firstLinePaint;
    public final Paint secondLinePaint;
    public final Paint textPaint;
    public final float barWidth;

    public VolumeRenderer(Context context) {
        barWidth = context.getResources().getDimension(R.dimen.chart_candle_width);
        risePaint = linePaint(context, R.color.c00c79c);
        fallPaint = linePaint(context, R.color.chart_red);
        firstLinePaint = linePaint(context, R.color.kchartlib_ma1);
        secondLinePaint = linePaint(context, R.color.kchartlib_ma2);
        textPaint = linePaint(context, R.color.chart_text);
    }

    /**
     * The bar of the candle at x position x, from value top down to value bottom.
     */
    public void drawBar(Canvas canvas, float x, float top, float bottom, Paint paint) {
        canvas.drawRect(x - barWidth / 2.0F, getValueY(top), x + barWidth / 2.0F, getValueY(bottom), paint);
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return 0.0F;
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return maxOf(item.getVOL(), item.getMA5Volume(), item.getMA10Volume());
    }

    /**
     * The bar of nextItem, the candle at x position y.
     */
    @Override
    public void onDrawBetweenPoints(KLineEntity item, KLineEntity nextItem, float x, float y, Canvas canvas, ChartRenderContext chartContext, int position) {
        drawBar(canvas, y, nextItem.getVOL(), 0.0F, nextItem.getClosePrice() >= nextItem.getOpenPrice() ? risePaint : fallPaint);
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        drawSeries(canvas, chartContext, firstLinePaint, KLineEntity::getMA5Volume);
        drawSeries(canvas, chartContext, secondLinePaint, KLineEntity::getMA10Volume);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity data = (KLineEntity) chartContext.getItem(position);
        drawLegend(canvas, chartContext, labelX, labelY, new String[]{"VOL:" + format(chartContext, data.getVOL()),
                "MA" + IndicatorCalculator2.volMa5Period + ":" + format(chartContext, data.getMA5Volume()),
                "MA" + IndicatorCalculator2.volMa10Period + ":" + format(chartContext, data.getMA10Volume())},
                new Paint[]{textPaint, firstLinePaint, secondLinePaint});
    }
}
