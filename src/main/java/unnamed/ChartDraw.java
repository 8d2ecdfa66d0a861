package unnamed;

import android.graphics.Canvas;

/**
 * A layer of the K-line chart: the main candles, an overlay on them, or a sub-pane. The chart calls
 * drawBefore, then drawTranslated for each visible candle (on a canvas shifted and scaled on x, so
 * x is in data units and y on screen), then drawAfter; drawOverlay and drawText run on the plain
 * canvas.
 */
public interface ChartDraw {

    float getMaxValue(IndicatorEntry item, int position);

    float getMinValue(IndicatorEntry item, int position);

    void drawTranslated(IndicatorEntry previous, IndicatorEntry current, float lastX, float lastScreenX, float currentX, float currentScreenX, Canvas canvas, ChartRenderContext view, int position);

    default void drawBefore(Canvas canvas, ChartRenderContext view) {
    }

    default void drawAfter(Canvas canvas, ChartRenderContext view) {
    }

    default void drawOverlay(Canvas canvas, ChartRenderContext view) {
    }

    /**
     * The legend of the item at position, at x, y.
     */
    default void drawText(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
    }

    /**
     * The height the legend takes.
     */
    default int getTextHeight() {
        return 0;
    }

    /**
     * The formatter of this layer's values, or null for the chart's own.
     */
    default ValueFormatter getValueFormatter() {
        return null;
    }
}
