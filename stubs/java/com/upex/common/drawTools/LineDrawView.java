// Stand-in for the K-line drawing tools (com.upex.common.drawTools): not served by the registry; only the members this app calls.
package com.upex.common.drawTools;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** One drawing: its tool, the points placed so far (view pixels) and its line. */
public class LineDrawView {
    final DrawType type;
    final List<PointF> points = new ArrayList<>();
    final LineConfig lineConfig;

    LineDrawView(DrawType type, LineConfig lineConfig) {
        this.type = type;
        this.lineConfig = lineConfig;
    }

    public LineConfig getLineConfig() {
        return lineConfig;
    }

    boolean isFinished() {
        return points.size() >= type.pointCount;
    }
}
