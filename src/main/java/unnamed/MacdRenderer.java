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
 * The MACD pane: the histogram as a bar per candle from 0, in the rising colour above 0 and the
 * falling one below, with the DIF and DEA lines.
 */
public final class MacdRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint difPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint deaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float barWidth;

    public MacdRenderer(Context context) {
        barWidth = context.getResources().getDimension(R.dimen.chart_candle_width);
        float lineWidth = context.getResources().getDimension(R.dimen.chart_line_width);
        float textSize = context.getResources().getDimension(R.dimen.chart_zhibiao_text_size);
        risePaint.setColor(ContextCompat.getColor(context, R.color.c00c79c));
        fallPaint.setColor(ContextCompat.getColor(context, R.color.chart_red));
        difPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        deaPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma2));
        textPaint.setColor(ContextCompat.getColor(context, R.color.chart_text));
        for (Paint paint : new Paint[]{difPaint, deaPaint}) {
            paint.setStrokeWidth(lineWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        for (Paint paint : new Paint[]{risePaint, fallPaint, difPaint, deaPaint, textPaint}) {
            paint.setTextSize(textSize);
        }
    }

    /**
     * The range takes in 0, where the bars start.
     */
    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return Math.min(0.0F, Math.min(item.getMacd(), Math.min(item.getDif(), item.getDea())));
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return Math.max(0.0F, Math.max(item.getMacd(), Math.max(item.getDif(), item.getDea())));
    }

    /**
     * The bar of nextItem, the candle at x position y.
     */
    @Override
    public void onDrawBetweenPoints(KLineEntity item, KLineEntity nextItem, float x, float y, Canvas canvas, ChartRenderContext chartContext, int position) {
        float macd = nextItem.getMacd();
        float half = barWidth / 2.0F;
        canvas.drawRect(y - half, getValueY(Math.max(macd, 0.0F)), y + half, getValueY(Math.min(macd, 0.0F)), macd >= 0.0F ? risePaint : fallPaint);
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, KLineEntity>> pointList = chartContext.getPointList();
        for (int i = 1; i < pointList.size(); i++) {
            Pair<Float, KLineEntity> prev = pointList.get(i - 1);
            Pair<Float, KLineEntity> curr = pointList.get(i);
            drawIndicatorLine(canvas, difPaint, prev.first, prev.second.getDif(), curr.first, curr.second.getDif());
            drawIndicatorLine(canvas, deaPaint, prev.first, prev.second.getDea(), curr.first, curr.second.getDea());
        }
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity data = (KLineEntity) chartContext.getItem(position);
        float x = labelX + ChartDimens.startPadding;
        String text = "MACD(" + periods.get(0) + "," + periods.get(1) + "," + periods.get(2) + ")";
        canvas.drawText(text, x, labelY, textPaint);
        x += textPaint.measureText(text) + ChartDimens.itemSpacing;
        text = "DIF:" + chartContext.formatValue(data.getDif());
        canvas.drawText(text, x, labelY, difPaint);
        x += difPaint.measureText(text) + ChartDimens.itemSpacing;
        text = "DEA:" + chartContext.formatValue(data.getDea());
        canvas.drawText(text, x, labelY, deaPaint);
        x += deaPaint.measureText(text) + ChartDimens.itemSpacing;
        text = "MACD:" + chartContext.formatValue(data.getMacd());
        canvas.drawText(text, x, labelY, data.getMacd() >= 0.0F ? risePaint : fallPaint);
    }
}
