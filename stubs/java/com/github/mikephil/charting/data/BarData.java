// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by the registry; only the members this app calls.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
        super(null);
    }

    /** In x units: 1 fills the space between neighbouring bars. */
    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
