// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by the registry; only the members this app calls.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels in the content area of a ViewPortHandler. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        this.xMin = xChartMin;
        this.xRange = deltaX == 0f ? 1f : deltaX;
        this.yMin = yChartMin;
        this.yRange = deltaY == 0f ? 1f : deltaY;
    }

    public MPPointF getPixelForValues(float x, float y) {
        android.graphics.RectF r = viewPortHandler.getContentRect();
        return new MPPointF(r.left + (x - xMin) / xRange * r.width(), r.bottom - (y - yMin) / yRange * r.height());
    }
}
