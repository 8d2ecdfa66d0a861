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
 * The WR pane: one line, labelled with its period, e.g. "WR14:35.20". The calculator writes -1
 * before the window fills: such a candle has no segment, no part in the range and "--" as label.
 */
public class WrRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint wrPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WrRenderer(Context context) {
        wrPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        wrPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        wrPaint.setStrokeCap(Paint.Cap.ROUND);
        wrPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return item.getWr() == -1 ? Float.MAX_VALUE : item.getWr();
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return item.getWr() == -1 ? -Float.MAX_VALUE : item.getWr();
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, KLineEntity>> pointList = chartContext.getPointList();
        if (pointList.size() < 2) return;
        float[] lines = new float[(pointList.size() - 1) * 4];
        int n = 0;
        for (int i = 1; i < pointList.size(); i++) {
            float from = pointList.get(i - 1).second.getWr();
            float to = pointList.get(i).second.getWr();
            if (from == -1 || to == -1) continue;
            lines[n++] = pointList.get(i - 1).first;
            lines[n++] = getValueY(from);
            lines[n++] = pointList.get(i).first;
            lines[n++] = getValueY(to);
        }
        canvas.drawLines(lines, 0, n, wrPaint);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        String label = "WR" + periods.get(0) + ":" + (item.getWr() == -1 ? "--" : chartContext.formatValue(item.getWr()));
        canvas.drawText(label, labelX + ChartDimens.startPadding, labelY, wrPaint);
    }
}
