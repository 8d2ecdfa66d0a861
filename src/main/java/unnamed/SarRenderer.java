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
 * SAR as a dot per candle: in the rising colour while it stays under the close, in the falling
 * colour above it. The calculator gives candle 0 no SAR (0): no dot there, "--" in the legend.
 */
public class SarRenderer extends IndicatorRenderer {
    public final Rect textBounds = new Rect();
    public final Paint risingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fallingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;

    public SarRenderer(Context context) {
        float lineWidth = context.getResources().getDimension(R.dimen.chart_line_width);
        float textSize = context.getResources().getDimension(R.dimen.chart_zhibiao_text_size);
        radius = lineWidth * 1.5F;
        risingPaint.setColor(ContextCompat.getColor(context, R.color.c00c79c));
        fallingPaint.setColor(ContextCompat.getColor(context, R.color.chart_red));
        risingPaint.setTextSize(textSize);
        fallingPaint.setTextSize(textSize);
    }

    private Paint paintOf(KLineEntity item) {
        return item.getSar() < item.getClosePrice() ? risingPaint : fallingPaint;
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        float sar = ((KLineEntity) entry).getSar();
        return sar == 0.0F ? -Float.MAX_VALUE : sar;
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        float sar = ((KLineEntity) entry).getSar();
        return sar == 0.0F ? Float.MAX_VALUE : sar;
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        List<Pair<Float, KLineEntity>> points = view.getPointList();
        for (Pair<Float, KLineEntity> point : points) {
            if (point.second.getSar() != 0.0F) {
                canvas.drawCircle(point.first, view.getMainY(point.second.getSar()), radius, paintOf(point.second));
            }
        }
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        KLineEntity item = (KLineEntity) view.getItem(position);
        String label = "SAR:" + (item.getSar() == 0.0F ? "--" : view.formatValue(item.getSar()));
        Paint paint = paintOf(item);
        paint.getTextBounds(label, 0, label.length(), textBounds);
        canvas.drawText(label, x + ChartDimens.startPadding, y, paint);
    }

    @Override
    public int getLabelHeight() {
        return textBounds.height();
    }
}
