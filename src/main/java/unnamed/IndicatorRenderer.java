package unnamed;

import android.graphics.Rect;

/**
 * A sub-pane under the main chart. The chart places rect and sets the value range and scaleY each
 * frame; values map to y from the pane's bottom: y = rect.bottom - (value - minValue) * scaleY.
 */
public abstract class IndicatorRenderer implements ChartDraw {
    public final Rect rect = new Rect();
    public float minValue = Float.MAX_VALUE;
    public float maxValue = -Float.MAX_VALUE;
    public float scaleY = 1.0F;

    public float getChildY(float value) {
        return rect.bottom - (value - minValue) * scaleY;
    }

    /**
     * Inverse of getChildY.
     */
    public float getValueAt(float y) {
        return minValue + (rect.bottom - y) / scaleY;
    }
}
