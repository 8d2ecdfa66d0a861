// Stand-in for the K-line drawing tools (com.upex.common.drawTools): not served by the registry; only the members this app calls.
package com.upex.common.drawTools;

/** Colour and stroke width of a drawing. */
public class LineConfig {
    int lineColor;
    int lineWidth;

    LineConfig(int lineColor, int lineWidth) {
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }
}
