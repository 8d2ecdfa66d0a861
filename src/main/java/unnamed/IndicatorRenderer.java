package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * An indicator layer: a sub-pane under the main chart, or an overlay on it (MaLineRenderer). For a
 * sub-pane the chart places rect and sets the value range and scaleY each frame; values map to y
 * from the pane's bottom: y = rect.bottom - (value - minValue) * scaleY.
 * <p>
 * The chart reaches a renderer through ChartDraw: the value range through calcMaxValue and
 * calcMinValue, each visible candle through drawSelected, the lines of the frame at once through
 * drawMaLines (from the chart's point list, in screen x) and the legend through drawMaLabels.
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

    public abstract int getLabelHeight();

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
