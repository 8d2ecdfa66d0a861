package cn.com.valbenia.common.view.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis line through the zero value instead of under the chart, so bars of losses hang
 * below it and bars of gains stand on it.
 */
public class XAxisCenterRenderer extends XAxisRenderer {

    public XAxisCenterRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        MPPointF zero = mTrans.getPixelForValues(0f, 0f);
        float y = Math.max(r.top, Math.min(r.bottom, zero.y));
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        c.drawLine(r.left, y, r.right, y, mAxisLinePaint);
    }
}
