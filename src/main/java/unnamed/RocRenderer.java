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
 * The ROC pane: ROC and its moving average ROCMA, e.g. "ROC:1.25 ROCMA:0.87". Both have values
 * from candle IndicatorCalculator2.rocPeriod - 1 on; before it no segment, no range and "--".
 */
public class RocRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint rocPaint;
    public final Paint rocMaPaint;

    public RocRenderer(Context context) {
        rocPaint = newPaint(context, R.color.kchartlib_ma1);
        rocMaPaint = newPaint(context, R.color.kchartlib_ma2);
    }

    private static Paint newPaint(Context context, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
        return paint;
    }

    private static boolean hasValue(int position) {
        return position >= IndicatorCalculator2.rocPeriod - 1;
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return hasValue(index) ? Math.min(item.getRoc(), item.getRocMA()) : Float.MAX_VALUE;
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return hasValue(index) ? Math.max(item.getRoc(), item.getRocMA()) : -Float.MAX_VALUE;
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, KLineEntity>> pointList = chartContext.getPointList();
        if (pointList.size() < 2) return;
        float[] rocLines = new float[(pointList.size() - 1) * 4];
        float[] maLines = new float[rocLines.length];
        int n = 0;
        for (int i = 1; i < pointList.size(); i++) {
            // Point j is candle startOffset + j - 1 (candle 0 stands twice when it is the first
            // visible); a segment is drawn where its left candle has a value.
            if (!hasValue(Math.max(startOffset + i - 2, 0))) continue;
            Pair<Float, KLineEntity> prev = pointList.get(i - 1);
            Pair<Float, KLineEntity> curr = pointList.get(i);
            rocLines[n] = maLines[n] = prev.first;
            rocLines[n + 2] = maLines[n + 2] = curr.first;
            rocLines[n + 1] = getValueY(prev.second.getRoc());
            rocLines[n + 3] = getValueY(curr.second.getRoc());
            maLines[n + 1] = getValueY(prev.second.getRocMA());
            maLines[n + 3] = getValueY(curr.second.getRocMA());
            n += 4;
        }
        canvas.drawLines(rocLines, 0, n, rocPaint);
        canvas.drawLines(maLines, 0, n, rocMaPaint);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        boolean value = hasValue(position);
        String roc = "ROC:" + (value ? chartContext.formatValue(item.getRoc()) : "--");
        String rocMa = "ROCMA:" + (value ? chartContext.formatValue(item.getRocMA()) : "--");
        float x = labelX + ChartDimens.startPadding;
        canvas.drawText(roc, x, labelY, rocPaint);
        canvas.drawText(rocMa, x + rocPaint.measureText(roc) + ChartDimens.itemSpacing, labelY, rocMaPaint);
    }
}
