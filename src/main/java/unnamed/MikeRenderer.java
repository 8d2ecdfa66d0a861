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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * MIKE over the candles: its six lines in the order the calculator writes them, the four MA
 * colours used again for the last two.
 */
public class MikeRenderer extends IndicatorRenderer {

    public static final String[] NAMES = {"WR1", "WR2", "SR1", "MR", "MS", "SR2"};

    public final Rect textBounds = new Rect();
    public final Paint titlePaint;
    public final List<Paint> linePaints = new ArrayList<>();
    public int labelHeight;

    public MikeRenderer(Context context) {
        titlePaint = newPaint(context, R.color.chart_text);
        int[] colors = {R.color.kchartlib_ma1, R.color.kchartlib_ma2, R.color.kchartlib_ma3, R.color.kchartlib_ma4};
        for (int i = 0; i < NAMES.length; i++) {
            linePaints.add(newPaint(context, colors[i % colors.length]));
        }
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
        float max = item.getHighPrice();
        for (Float value : item.getMikes()) {
            max = Math.max(max, value);
        }
        return max;
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        KLineEntity item = (KLineEntity) entry;
        float min = item.getLowPrice();
        for (Float value : item.getMikes()) {
            min = Math.min(min, value);
        }
        return min;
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
            List<Float> leftValues = left.second.getMikes();
            List<Float> rightValues = right.second.getMikes();
            for (int i = 0; i < NAMES.length && i < leftValues.size() && i < rightValues.size(); i++) {
                canvas.drawLine(left.first, view.getMainY(leftValues.get(i)), right.first, view.getMainY(rightValues.get(i)), linePaints.get(i));
            }
        }
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        List<Float> values = ((KLineEntity) view.getItem(position)).getMikes();
        int maxX = view.getChartWidth() - ((BaseKChartView) view).getRightTextContentWidth();
        String[] labels = new String[NAMES.length + 1];
        Paint[] paints = new Paint[NAMES.length + 1];
        labels[0] = "MIKE(" + TextUtils.join(",", periods) + ")";
        paints[0] = titlePaint;
        for (int i = 0; i < NAMES.length; i++) {
            labels[i + 1] = NAMES[i] + ":" + (i < values.size() ? view.formatValue(values.get(i)) : "--");
            paints[i + 1] = linePaints.get(i);
        }
        float top = y;
        x += ChartDimens.startPadding;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            Paint paint = paints[i];
            paint.getTextBounds(label, 0, label.length(), textBounds);
            float labelWidth = textBounds.width() + ChartDimens.itemSpacing;
            // A label that would run into the price axis starts a new row.
            if (x + labelWidth > maxX) {
                y += textBounds.height() + ChartDimens.itemSpacing * 0.5F;
                x = ChartDimens.startPadding;
            }
            canvas.drawText(label, x, y, paint);
            x += labelWidth;
        }
        labelHeight = (int) (y - top) + textBounds.height();
    }

    @Override
    public int getLabelHeight() {
        return labelHeight;
    }
}
