// Stand-in for the K-line drawing tools (com.upex.common.drawTools): not served by the registry; only the members this app calls.
package com.upex.common.drawTools;

/** The drawing tools, with the points each needs. */
public enum DrawType {
    HorizontalStraightLine(1),
    TrendLine(2),
    Ray(2),
    Rect(2),
    VerticalSegment(2),
    Bezier(3),
    ParallelLine(3);

    final int pointCount;

    DrawType(int pointCount) {
        this.pointCount = pointCount;
    }
}
