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
 * The CCI pane: one line, labelled with its period, e.g. "CCI14:-85.31". A candle whose CCI is
 * not a number (the calculator's first candle divides by a zero mean deviation) has no segment,
 * no part in the range and "--" as label.
 */
public class CciRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint cciPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CciRenderer(Context context) {
        cciPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        cciPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        cciPaint.setStrokeCap(Paint.Cap.ROUND);
        cciPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
    }

    private static boolean hasValue(float cci) {
        return !Float.isNaN(cci) && !Float.isInfinite(cci);
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return hasValue(item.getCci()) ? item.getCci() : Float.MAX_VALUE;
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return hasValue(item.getCci()) ? item.getCci() : -Float.MAX_VALUE;
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, KLineEntity>> pointList = chartContext.getPointList();
        if (pointList.size() < 2) return;
        float[] lines = new float[(pointList.size() - 1) * 4];
        int n = 0;
        for (int i = 1; i < pointList.size(); i++) {
            float from = pointList.get(i - 1).second.getCci();
            float to = pointList.get(i).second.getCci();
            if (!hasValue(from) || !hasValue(to)) continue;
            lines[n++] = pointList.get(i - 1).first;
            lines[n++] = getValueY(from);
            lines[n++] = pointList.get(i).first;
            lines[n++] = getValueY(to);
        }
        canvas.drawLines(lines, 0, n, cciPaint);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        String label = "CCI" + periods.get(0) + ":" + (hasValue(item.getCci()) ? chartContext.formatValue(item.getCci()) : "--");
        canvas.drawText(label, labelX + ChartDimens.startPadding, labelY, cciPaint);
    }
}
