package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A sub-pane renderer over candles of type T: IndicatorRenderer's calls, typed. Values map to the
 * pane through getValueY.
 */
public abstract class BaseIndicatorRenderer<T extends IndicatorEntry> extends IndicatorRenderer {

    public abstract float calcMinValue(T item, int index);

    public abstract float calcMaxValue(T item, int index);

    /**
     * One segment from item to nextItem, x and y being their x positions.
     */
    public void drawConnectingLines(T item, T nextItem, float x, float y, Canvas canvas, ChartRenderContext chartContext, int position) {
    }

    /**
     * Called for each visible candle, on the canvas shifted and scaled on x.
     */
    public void onDrawBetweenPoints(T item, T nextItem, float x, float y, Canvas canvas, ChartRenderContext chartContext, int position) {
    }

    /**
     * The lines of the frame, from chartContext.getPointList(), on the plain canvas.
     */
    public abstract void drawLines(Canvas canvas, ChartRenderContext chartContext);

    public abstract void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY);

    public TooltipView getTooltipView() {
        return null;
    }

    public float getValueY(float value) {
        return getChildY(value);
    }

    public void drawIndicatorLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getValueY(startValue), stopX, getValueY(stopValue), paint);
    }

    @Override
    @SuppressWarnings("unchecked")
    public float calcMaxValue(Object entry, int position) {
        return calcMaxValue((T) entry, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public float calcMinValue(Object entry, int position) {
        return calcMinValue((T) entry, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void drawSelected(Object lastEntry, Object currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
        onDrawBetweenPoints((T) lastEntry, (T) currentEntry, lastX, currentX, canvas, view, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void drawSegment(Object lastEntry, Object currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
        drawConnectingLines((T) lastEntry, (T) currentEntry, lastX, currentX, canvas, view, position);
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        drawLines(canvas, view);
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        drawLabels(canvas, view, position, x, y);
    }
}
