package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.util.List;

/**
 * The BBI line over the candles. The calculator leaves 0 on the candles before its 24-candle
 * average fills: those have no line and "--" in the legend.
 */
public class BbiRenderer extends IndicatorRenderer {
    public final Rect textBounds = new Rect();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BbiRenderer(Context context) {
        linePaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        linePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        float bbi = ((KLineEntity) entry).getBbi();
        return bbi == 0.0F ? -Float.MAX_VALUE : bbi;
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        float bbi = ((KLineEntity) entry).getBbi();
        return bbi == 0.0F ? Float.MAX_VALUE : bbi;
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        List<Pair<Float, KLineEntity>> points = view.getPointList();
        float[] segments = new float[Math.max(points.size() - 1, 0) * 4];
        int count = 0;
        for (int j = 1; j < points.size(); j++) {
            Pair<Float, KLineEntity> left = points.get(j - 1);
            Pair<Float, KLineEntity> right = points.get(j);
            if (left.second.getBbi() != 0.0F && right.second.getBbi() != 0.0F) {
                segments[count++] = left.first;
                segments[count++] = view.getMainY(left.second.getBbi());
                segments[count++] = right.first;
                segments[count++] = view.getMainY(right.second.getBbi());
            }
        }
        canvas.drawLines(segments, 0, count, linePaint);
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        float bbi = ((KLineEntity) view.getItem(position)).getBbi();
        String label = "BBI:" + (bbi == 0.0F ? "--" : view.formatValue(bbi));
        linePaint.getTextBounds(label, 0, label.length(), textBounds);
        canvas.drawText(label, x + ChartDimens.startPadding, y, linePaint);
    }

    @Override
    public int getLabelHeight() {
        return textBounds.height();
    }
}
