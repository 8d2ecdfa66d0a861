package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.util.List;

/**
 * The KDJ pane: the K, D and J lines of IndicatorCalculator2.calcKdj, each label in its line's
 * colour after the title "KDJ(14,1,3)".
 */
public class KdjRenderer extends BaseIndicatorRenderer<KLineEntity> {
    public final Paint kPaint;
    public final Paint dPaint;
    public final Paint jPaint;

    public KdjRenderer(Context context) {
        kPaint = newPaint(context, R.color.kchartlib_ma1);
        dPaint = newPaint(context, R.color.kchartlib_ma2);
        jPaint = newPaint(context, R.color.kchartlib_ma3);
    }

    private static Paint newPaint(Context context, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
        return paint;
    }

    @Override
    public float calcMinValue(KLineEntity item, int index) {
        return Math.min(item.getK(), Math.min(item.getD(), item.getJ()));
    }

    @Override
    public float calcMaxValue(KLineEntity item, int index) {
        return Math.max(item.getK(), Math.max(item.getD(), item.getJ()));
    }

    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, KLineEntity>> pointList = chartContext.getPointList();
        if (pointList.size() < 2) return;
        float[] kLines = new float[(pointList.size() - 1) * 4];
        float[] dLines = new float[kLines.length];
        float[] jLines = new float[kLines.length];
        for (int i = 1; i < pointList.size(); i++) {
            Pair<Float, KLineEntity> prev = pointList.get(i - 1);
            Pair<Float, KLineEntity> curr = pointList.get(i);
            int n = (i - 1) * 4;
            kLines[n] = dLines[n] = jLines[n] = prev.first;
            kLines[n + 2] = dLines[n + 2] = jLines[n + 2] = curr.first;
            kLines[n + 1] = getValueY(prev.second.getK());
            kLines[n + 3] = getValueY(curr.second.getK());
            dLines[n + 1] = getValueY(prev.second.getD());
            dLines[n + 3] = getValueY(curr.second.getD());
            jLines[n + 1] = getValueY(prev.second.getJ());
            jLines[n + 3] = getValueY(curr.second.getJ());
        }
        canvas.drawLines(kLines, kPaint);
        canvas.drawLines(dLines, dPaint);
        canvas.drawLines(jLines, jPaint);
    }

    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        KLineEntity item = (KLineEntity) chartContext.getItem(position);
        String[] labels = {"KDJ(" + TextUtils.join(",", periods) + ")", "K:" + chartContext.formatValue(item.getK()),
                "D:" + chartContext.formatValue(item.getD()), "J:" + chartContext.formatValue(item.getJ())};
        Paint[] paints = {kPaint, kPaint, dPaint, jPaint};
        float x = labelX + ChartDimens.startPadding;
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], x, labelY, paints[i]);
            x += paints[i].measureText(labels[i]) + ChartDimens.itemSpacing;
        }
    }
}
