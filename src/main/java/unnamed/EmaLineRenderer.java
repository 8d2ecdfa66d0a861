package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.chart.BaseKChartView;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The EMA lines over the candles, one per period in the colours kchartlib_ma1..ma4. The calculator
 * seeds each EMA with the first close, so every candle holds a value.
 */
public class EmaLineRenderer extends IndicatorRenderer {
    public final Rect textBounds = new Rect();
    public final List<Paint> linePaints = new ArrayList<>();

    public EmaLineRenderer(Context context) {
        float lineWidth = context.getResources().getDimension(R.dimen.chart_line_width);
        float textSize = context.getResources().getDimension(R.dimen.chart_zhibiao_text_size);
        int[] colors = {R.color.kchartlib_ma1, R.color.kchartlib_ma2, R.color.kchartlib_ma3, R.color.kchartlib_ma4};
        for (int color : colors) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(context, color));
            paint.setStrokeWidth(lineWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setTextSize(textSize);
            linePaints.add(paint);
        }
    }

    private int lineCount(KLineEntity entry) {
        return Math.min(Math.min(periods.size(), linePaints.size()), entry.getEMAs().size());
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        KLineEntity item = (KLineEntity) entry;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < lineCount(item); i++) {
            max = Math.max(max, item.getEMAs().get(i));
        }
        return max;
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        KLineEntity item = (KLineEntity) entry;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < lineCount(item); i++) {
            min = Math.min(min, item.getEMAs().get(i));
        }
        return min;
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        List<Pair<Float, KLineEntity>> points = view.getPointList();
        int lines = Math.min(periods.size(), linePaints.size());
        for (int i = 0; i < lines; i++) {
            float[] segments = new float[Math.max(points.size() - 1, 0) * 4];
            int count = 0;
            for (int j = 1; j < points.size(); j++) {
                Pair<Float, KLineEntity> left = points.get(j - 1);
                Pair<Float, KLineEntity> right = points.get(j);
                if (left.second.getEMAs().size() > i && right.second.getEMAs().size() > i) {
                    segments[count++] = left.first;
                    segments[count++] = view.getMainY(left.second.getEMAs().get(i));
                    segments[count++] = right.first;
                    segments[count++] = view.getMainY(right.second.getEMAs().get(i));
                }
            }
            canvas.drawLines(segments, 0, count, linePaints.get(i));
        }
    }

    /**
     * "EMA5:96.84" per line; a label that would reach the price axis wraps to a new row.
     */
    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        x += ChartDimens.startPadding;
        KLineEntity item = (KLineEntity) view.getItem(position);
        int maxX = view.getChartWidth() - ((BaseKChartView) view).getRightTextContentWidth();
        int lines = Math.min(periods.size(), linePaints.size());
        for (int i = 0; i < lines; i++) {
            Paint paint = linePaints.get(i);
            String label = "EMA" + periods.get(i) + ":" + (item.getEMAs().size() > i ? view.formatValue(item.getEMAs().get(i)) : "--");
            paint.getTextBounds(label, 0, label.length(), textBounds);
            float labelWidth = textBounds.width() + ChartDimens.itemSpacing;
            if (x + labelWidth > maxX) {
                y += textBounds.height() + ChartDimens.itemSpacing * 0.5F;
                x = ChartDimens.startPadding;
            }
            canvas.drawText(label, x, y, paint);
            x += labelWidth;
        }
    }

    @Override
    public int getLabelHeight() {
        return textBounds.height();
    }
}
