// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by the registry; only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis line under the content and, when enabled, a label at each given x. */
public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mXAxis = xAxis;
        this.mTrans = trans;
        // Label colour and size are fixed here; the library takes them from the XAxis.
        mAxisLabelPaint.setColor(Color.GRAY);
        mAxisLabelPaint.setTextSize(24f);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        // Only the bottom edge; the library draws at the top too for a top or both-sided axis.
        c.drawLine(r.left, r.bottom, r.right, r.bottom, mAxisLinePaint);
    }

    public void renderAxisLabels(Canvas c, float[] xValues) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        float y = mViewPortHandler.getContentRect().bottom + mAxisLabelPaint.getTextSize();
        for (float x : xValues) {
            MPPointF p = mTrans.getPixelForValues(x, 0f);
            c.drawText(x == (int) x ? String.valueOf((int) x) : String.valueOf(x), p.x, y, mAxisLabelPaint);
        }
    }
}
