package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.util.List;

/**
 * The volume pane: a bar per candle from 0 to its volume, in the candle's rising or falling
 * colour, with the MA5 and MA10 lines of the volume.
 */
public final class VolumeRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float barWidth;

    public VolumeRenderer(Context context) {
        barWidth = context.getResources().getDimension(R.dimen.chart_candle_width);
        float lineWidth = context.getResources().getDimension(R.dimen.chart_line_width);
        float textSize = context.getResources().getDimension(R.dimen.chart_zhibiao_text_size);
        risePaint.setColor(ContextCompat.getColor(context, R.color.c00c79c));
        fallPaint.setColor(ContextCompat.getColor(context, R.color.chart_red));
        ma5Paint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        ma10Paint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma2));
        textPaint.setColor(ContextCompat.getColor(context, R.color.chart_text));
        for (Paint paint : new Paint[]{ma5Paint, ma10Paint}) {
            paint.setStrokeWidth(lineWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        for (Paint paint : new Paint[]{ma5Paint, ma10Paint, textPaint}) {
            paint.setTextSize(textSize);
        }
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return 0.0F;
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return Math.max(item.getVOL(), Math.max(item.getMA5Volume(), item.getMA10Volume()));
    }

    /**
     * The bar of nextItem, the candle at x position y.
     */
    @Override
    public void onDrawBetweenPoints(KLineEntity item, KLineEntity nextItem, float x, float y, Canvas canvas, ChartRenderContext chartContext, int position) {
        Paint paint = nextItem.getClosePrice() >= nextItem.getOpenPrice() ? risePaint : fallPaint;
        float half = barWidth / 2.0F;
        canvas.drawRect(y - half, getValueY(nextItem.getVOL()), y + half, getValueY(0.0F), paint);
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, KLineEntity>> pointList = chartContext.getPointList();
        for (int i = 1; i < pointList.size(); i++) {
            Pair<Float, KLineEntity> prev = pointList.get(i - 1);
            Pair<Float, KLineEntity> curr = pointList.get(i);
            drawIndicatorLine(canvas, ma5Paint, prev.first, prev.second.getMA5Volume(), curr.first, curr.second.getMA5Volume());
            drawIndicatorLine(canvas, ma10Paint, prev.first, prev.second.getMA10Volume(), curr.first, curr.second.getMA10Volume());
        }
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity data = (KLineEntity) chartContext.getItem(position);
        float x = labelX + ChartDimens.startPadding;
        String text = "VOL:" + chartContext.formatValue(data.getVOL());
        canvas.drawText(text, x, labelY, textPaint);
        x += textPaint.measureText(text) + ChartDimens.itemSpacing;
        text = "MA" + IndicatorCalculator2.volMa5Period + ":" + chartContext.formatValue(data.getMA5Volume());
        canvas.drawText(text, x, labelY, ma5Paint);
        x += ma5Paint.measureText(text) + ChartDimens.itemSpacing;
        text = "MA" + IndicatorCalculator2.volMa10Period + ":" + chartContext.formatValue(data.getMA10Volume());
        canvas.drawText(text, x, labelY, ma10Paint);
    }
}
