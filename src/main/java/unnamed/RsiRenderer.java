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
 * The RSI pane: one line, labelled with its period, e.g. "RSI14:56.20".
 */
public class RsiRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint rsiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RsiRenderer(Context context) {
        rsiPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        rsiPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        rsiPaint.setStrokeCap(Paint.Cap.ROUND);
        rsiPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return item.getRsi();
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return item.getRsi();
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, KLineEntity>> pointList = chartContext.getPointList();
        if (pointList.size() < 2) return;
        float[] lines = new float[(pointList.size() - 1) * 4];
        for (int i = 1; i < pointList.size(); i++) {
            int n = (i - 1) * 4;
            lines[n] = pointList.get(i - 1).first;
            lines[n + 1] = getValueY(pointList.get(i - 1).second.getRsi());
            lines[n + 2] = pointList.get(i).first;
            lines[n + 3] = getValueY(pointList.get(i).second.getRsi());
        }
        canvas.drawLines(lines, rsiPaint);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        String label = "RSI" + periods.get(0) + ":" + chartContext.formatValue(item.getRsi());
        canvas.drawText(label, labelX + ChartDimens.startPadding, labelY, rsiPaint);
    }
}
