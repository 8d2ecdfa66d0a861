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
import java.util.Locale;

/**
 * An indicator layer: a sub-pane under the main chart, or an overlay on it (MaLineRenderer). For a
 * sub-pane the chart places rect and sets the value range and scaleY each frame; values map to y
 * from the pane's bottom: y = rect.bottom - (value - minValue) * scaleY.
 * <p>
 * The chart reaches a renderer through ChartDraw: the value range through calcMaxValue and
 * calcMinValue, each visible candle through drawSelected, the lines of the frame at once through
 * drawMaLines (from the chart's point list, in screen x) and the legend through drawMaLabels. The
 * written renderers draw their series and legends through drawSeries and drawLegend.
 */
public abstract class IndicatorRenderer implements ChartDraw {
    public final Rect rect = new Rect();
    public float minValue = Float.MAX_VALUE;
    public float maxValue = -Float.MAX_VALUE;
    public float scaleY = 1.0F;
    /** The periods of the lines, in the order the calculator fills the candle's values. */
    public List periods = new ArrayList();
    /** The index of the first visible candle of the frame being drawn; -1 before it. */
    public int startOffset = -1;
    /** The height the last legend drawn by drawLegend took. */
    public int labelHeight;
    public final Rect labelBounds = new Rect();

    /**
     * One series of an indicator: its value for a candle, NaN where the candle has none yet.
     */
    public interface Series {
        float valueOf(KLineEntity entry);
    }

    /**
     * The paint of a line and its legend, in the colour colorRes.
     */
    public static Paint linePaint(Context context, int colorRes) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setTextLocale(Locale.ENGLISH);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));
        return paint;
    }

    /**
     * The largest of the values that are finite; -Float.MAX_VALUE when none is.
     */
    public static float maxOf(float... values) {
        float max = -Float.MAX_VALUE;
        for (float value : values) {
            if (!Float.isNaN(value) && !Float.isInfinite(value)) {
                max = Math.max(max, value);
            }
        }
        return max;
    }

    /**
     * The smallest of the values that are finite; Float.MAX_VALUE when none is.
     */
    public static float minOf(float... values) {
        float min = Float.MAX_VALUE;
        for (float value : values) {
            if (!Float.isNaN(value) && !Float.isInfinite(value)) {
                min = Math.min(min, value);
            }
        }
        return min;
    }

    /**
     * The value as the chart formats it, or "--" where the candle has none.
     */
    public static String format(ChartRenderContext view, float value) {
        return Float.isNaN(value) || Float.isInfinite(value) ? "--" : view.formatValue(value);
    }

    /**
     * The y of a value: the pane's for a sub-pane; an overlay maps it through the main chart.
     */
    public float getSeriesY(ChartRenderContext view, float value) {
        return getChildY(value);
    }

    /**
     * The frame's segments of one series, from view.getPointList(); no segment ends on a candle
     * without a finite value.
     */
    public void drawSeries(Canvas canvas, ChartRenderContext view, Paint paint, Series series) {
        List<Pair<Float, KLineEntity>> pointList = view.getPointList();
        for (int i = 1; i < pointList.size(); i++) {
            float from = series.valueOf(pointList.get(i - 1).second);
            float to = series.valueOf(pointList.get(i).second);
            if (!Float.isNaN(from) && !Float.isInfinite(from) && !Float.isNaN(to) && !Float.isInfinite(to)) {
                canvas.drawLine(pointList.get(i - 1).first, getSeriesY(view, from), pointList.get(i).first, getSeriesY(view, to), paint);
            }
        }
    }

    /**
     * Draws the labels left to right from x, each in its paint, on the baseline y; a label that
     * would run into the price axis starts a new row. labelHeight keeps the height they took.
     */
    public void drawLegend(Canvas canvas, ChartRenderContext view, float x, float y, String[] labels, Paint[] paints) {
        int maxX = view.getChartWidth() - ((BaseKChartView) view).getRightTextContentWidth();
        float top = y;
        x += ChartDimens.startPadding;
        for (int i = 0; i < labels.length; i++) {
            paints[i].getTextBounds(labels[i], 0, labels[i].length(), labelBounds);
            float labelWidth = labelBounds.width() + ChartDimens.itemSpacing;
            if (x + labelWidth > maxX && x > ChartDimens.startPadding) {
                y += labelBounds.height() + ChartDimens.itemSpacing * 0.5F;
                x = ChartDimens.startPadding;
            }
            canvas.drawText(labels[i], x, y, paints[i]);
            x += labelWidth;
        }
        labelHeight = (int) (y - top) + labelBounds.height();
    }

    public float getChildY(float value) {
        return rect.bottom - (value - minValue) * scaleY;
    }

    /**
     * Inverse of getChildY.
     */
    public float getValueAt(float y) {
        return minValue + (rect.bottom - y) / scaleY;
    }

    public abstract float calcMaxValue(Object entry, int position);

    public abstract float calcMinValue(Object entry, int position);

    /**
     * Called for each visible candle, on the canvas shifted and scaled on x.
     */
    public void drawSelected(Object lastEntry, Object currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
    }

    /**
     * One segment from the previous candle to this one; the chart draws the lines of the frame
     * through drawMaLines instead.
     */
    public void drawSegment(Object lastEntry, Object currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
    }

    /**
     * The lines of the frame, from view.getPointList(), on the plain canvas.
     */
    public abstract void drawMaLines(Canvas canvas, ChartRenderContext view);

    /**
     * The legend of the candle at position, starting at x on the baseline y.
     */
    public abstract void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y);

    public int getLabelHeight() {
        return labelHeight;
    }

    @Override
    public float getMaxValue(IndicatorEntry item, int position) {
        return calcMaxValue(item, position);
    }

    @Override
    public float getMinValue(IndicatorEntry item, int position) {
        return calcMinValue(item, position);
    }

    @Override
    public void drawBefore(Canvas canvas, ChartRenderContext view) {
        startOffset = -1;
    }

    @Override
    public void drawTranslated(IndicatorEntry previous, IndicatorEntry current, float lastX, float lastScreenX, float currentX, float currentScreenX, Canvas canvas, ChartRenderContext view, int position) {
        if (startOffset < 0) {
            startOffset = position;
        }
        drawSelected(previous, current, lastX, currentX, canvas, view, position);
    }

    @Override
    public void drawOverlay(Canvas canvas, ChartRenderContext view) {
        drawMaLines(canvas, view);
    }

    @Override
    public void drawText(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        drawMaLabels(canvas, view, position, x, y);
    }

    @Override
    public int getTextHeight() {
        return getLabelHeight();
    }
}
