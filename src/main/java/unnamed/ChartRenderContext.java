package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Pair;

import java.util.List;

/**
 * What a chart renderer may ask of the chart it draws on: its items, the price-to-y mapping, the
 * formatted values and the visible points of the current frame.
 */
public interface ChartRenderContext {

    Object getItem(int position);

    int getChartWidth();

    float getMainY(float value);

    String formatValue(float value);

    void drawMainLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue);

    /**
     * Screen x and item of each visible candle of the frame being drawn, the items read as the
     * renderer's candle type.
     */
    <T> List<Pair<Float, T>> getPointList();

    void setOnCrossMoveListener(CrossMoveListener listener);

    void setOnScreenScrollChangeListener(ScreenScrollChangeListener listener);

    interface CrossMoveListener {
        void onCrossMoved(ChartRenderContext view, Object entry, int position, boolean isFromTouch, boolean isSelectedOnLeft, boolean includeCrossLine);
    }

    interface ScreenScrollChangeListener {
        void onScreenScrollChanged(int start, int stop, String timestamp);
    }
}
