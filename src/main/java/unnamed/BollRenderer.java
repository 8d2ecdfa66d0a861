package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.chart.BaseKChartView;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.util.List;
import java.util.Locale;

/**
 * The Bollinger bands over the candles: UP, MB and DN. UP and DN are NaN where the calculator has
 * no spread yet; there no segment is drawn and the legend shows "--".
 */
public class BollRenderer extends IndicatorRenderer {

    public final Rect textBounds = new Rect();
    public final Paint titlePaint;
    public final Paint upPaint;
    public final Paint mbPaint;
    public final Paint dnPaint;
    public int labelHeight;

    public BollRenderer(Context context) {
        titlePaint = newPaint(context, R.color.chart_text);
        upPaint = newPaint(context, R.color.kchartlib_ma1);
        mbPaint = newPaint(context, R.color.kchartlib_ma2);
        dnPaint = newPaint(context, R.color.kchartlib_ma3);
    }

    private static Paint newPaint(Context context, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setTextLocale(Locale.ENGLISH);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
        return paint;
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        KLineEntity item = (KLineEntity) entry;
        float max = Math.max(item.getHighPrice(), item.getMb());
        return Float.isNaN(item.getUp()) ? max : Math.max(max, item.getUp());
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        KLineEntity item = (KLineEntity) entry;
        float min = Math.min(item.getLowPrice(), item.getMb());
        return Float.isNaN(item.getDn()) ? min : Math.min(min, item.getDn());
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        List<Pair<Float, KLineEntity>> pointList = view.getPointList();
        if (pointList == null) {
            return;
        }
        for (int j = 1; j < pointList.size(); j++) {
            Pair<Float, KLineEntity> left = pointList.get(j - 1);
            Pair<Float, KLineEntity> right = pointList.get(j);
            drawValueLine(canvas, view, upPaint, left.first, left.second.getUp(), right.first, right.second.getUp());
            drawValueLine(canvas, view, mbPaint, left.first, left.second.getMb(), right.first, right.second.getMb());
            drawValueLine(canvas, view, dnPaint, left.first, left.second.getDn(), right.first, right.second.getDn());
        }
    }

    private void drawValueLine(Canvas canvas, ChartRenderContext view, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        if (!Float.isNaN(startValue) && !Float.isNaN(stopValue)) {
            canvas.drawLine(startX, view.getMainY(startValue), stopX, view.getMainY(stopValue), paint);
        }
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        KLineEntity item = (KLineEntity) view.getItem(position);
        int maxX = view.getChartWidth() - ((BaseKChartView) view).getRightTextContentWidth();
        String[] labels = {"BOLL(" + TextUtils.join(",", periods) + ")", "UP:" + format(view, item.getUp()), "MB:" + format(view, item.getMb()), "DN:" + format(view, item.getDn())};
        Paint[] paints = {titlePaint, upPaint, mbPaint, dnPaint};
        float top = y;
        x += ChartDimens.startPadding;
        for (int i = 0; i < labels.length; i++) {
            paints[i].getTextBounds(labels[i], 0, labels[i].length(), textBounds);
            float labelWidth = textBounds.width() + ChartDimens.itemSpacing;
            // A label that would run into the price axis starts a new row.
            if (x + labelWidth > maxX) {
                y += textBounds.height() + ChartDimens.itemSpacing * 0.5F;
                x = ChartDimens.startPadding;
            }
            canvas.drawText(labels[i], x, y, paints[i]);
            x += labelWidth;
        }
        labelHeight = (int) (y - top) + textBounds.height();
    }

    private static String format(ChartRenderContext view, float value) {
        return Float.isNaN(value) ? "--" : view.formatValue(value);
    }

    @Override
    public int getLabelHeight() {
        return labelHeight;
    }
}
