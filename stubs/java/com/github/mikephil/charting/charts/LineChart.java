// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by the registry; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** Lines through the entries in order: straight, or smooth in CUBIC_BEZIER mode, optionally filled. */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            MPPointF prev = null;
            MPPointF first = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = mLeftAxisTransformer.getPixelForValues(e.getX(), e.getY());
                if (prev == null) {
                    path.moveTo(p.x, p.y);
                    first = p;
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (prev.x + p.x) / 2f;
                    path.cubicTo(midX, prev.y, midX, p.y, p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
                prev = p;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always closes at the content bottom; MPAndroidChart closes it at the
                // line its fill formatter gives.
                fill.lineTo(prev.x, content.bottom);
                fill.lineTo(first.x, content.bottom);
                fill.close();
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.STROKE);
            // Line width and circle radius are fixed pixel values in this stub; MPAndroidChart
            // takes them from the data set, in dp.
            mPaint.setStrokeWidth(3f);
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = mLeftAxisTransformer.getPixelForValues(e.getX(), e.getY());
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(p.x, p.y, 6f, mPaint);
                }
                drawValue(canvas, set, s, e, p);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight highlight, MPPointF point) {
        ILineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setColor(Color.rgb(255, 187, 115));
        mPaint.setStrokeWidth(2f);
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(point.x, content.top, point.x, content.bottom, mPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(content.left, point.y, content.right, point.y, mPaint);
        }
    }
}
