// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served by the registry; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view with x and y axes. It keeps its data, draws it (subclasses draw the data sets),
 * and on a tap selects the nearest value: the listener hears it and the marker is drawn there.
 * A tap on the selected value again clears the selection.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlighted;
    private Entry mHighlightedEntry;
    private String mNoDataText = "No chart data available.";
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mExtraLeftOffset;
    private float mExtraRightOffset;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    /** New data clears the selection. */
    public void setData(T data) {
        this.mData = data;
        this.mHighlighted = null;
        this.mHighlightedEntry = null;
        invalidate();
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        this.mMarker = marker;
        if (marker != null && marker.getChartView() == null) {
            marker.setChartView(this);
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.mSelectionListener = listener;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        this.mDescription = description;
    }

    public void setNoDataText(String text) {
        this.mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.mDrawBorders = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // The flag is only stored: this stub has no zoom, while MPAndroidChart zooms on a double
        // tap when it is set.
        this.mDoubleTapToZoomEnabled = enabled;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    /**
     * Offsets are used as raw pixels here; MPAndroidChart reads them as dp.
     */
    public void setExtraLeftOffset(float offset) {
        this.mExtraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        this.mExtraRightOffset = offset;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * This stub never draws the legend or the description; MPAndroidChart draws both while they
     * are enabled.
     */
    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Both y axes share one scale here, so every dependency maps through the left axis. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        // MPAndroidChart keeps a separate transformer for each y axis.
        return mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        this.mXAxisRenderer = renderer;
    }

    /** Half the x space a value takes: bars reserve half their width on each side. */
    protected float getXPadding() {
        return 0f;
    }

    /** Draws the data sets in the prepared content area. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] range = mData == null ? null : mData.getRange();
        if (range == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(30f);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float bottomSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? 36f : 0f;
        mViewPortHandler.restrainViewPort(Math.max(0f, getPaddingLeft() + mExtraLeftOffset), getPaddingTop(),
                getWidth() - getPaddingRight() - Math.max(0f, mExtraRightOffset), getHeight() - getPaddingBottom() - bottomSpace);
        float pad = getXPadding();
        // The y range here always reaches zero and gets no extra space; MPAndroidChart by default
        // adds ten percent above and below the data and need not include zero.
        float yMin = Math.min(0f, range[2]);
        // A set maximum only raises the top here, so larger values still fit; MPAndroidChart ends
        // the axis exactly at a set maximum.
        float yMax = Float.isNaN(mAxisLeft.getAxisMaximum()) ? Math.max(0f, range[3]) : Math.max(mAxisLeft.getAxisMaximum(), range[3]);
        mLeftAxisTransformer.prepareMatrixValuePx(range[0] - pad, range[1] - range[0] + 2 * pad, yMax - yMin, yMin);
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        // Five evenly spaced lines, and no y axis labels are drawn; MPAndroidChart picks rounded
        // intervals and labels both y axes by default.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.LTGRAY);
            for (int i = 0; i <= 4; i++) {
                float y = content.top + content.height() * i / 4f;
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
        }
        drawData(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas, xValues());
        if (mDrawBorders) {
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(content, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        if (mHighlightedEntry != null) {
            MPPointF p = mLeftAxisTransformer.getPixelForValues(mHighlightedEntry.getX(), mHighlightedEntry.getY());
            drawHighlight(canvas, mHighlighted, p);
            if (mMarker != null) {
                mMarker.refreshContent(mHighlightedEntry, mHighlighted);
                mMarker.draw(canvas, p.x, p.y);
            }
        }
    }

    /** Subclasses may mark the selected point before the marker is drawn. */
    protected void drawHighlight(Canvas canvas, Highlight highlight, MPPointF point) {
    }

    private float[] xValues() {
        List<Float> xs = new ArrayList<>();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Float x = set.getEntryForIndex(i).getX();
                if (!xs.contains(x)) {
                    xs.add(x);
                }
            }
        }
        float[] out = new float[xs.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = xs.get(i);
        }
        return out;
    }

    /** The value text above a point, through the data set's formatter. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, MPPointF p) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        IValueFormatter formatter = set.getValueFormatter();
        String text = formatter == null ? String.valueOf(e.getY())
                : formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, p.x, p.y - 8f, mValuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getRange() == null) {
            return super.onTouchEvent(event);
        }
        // Only a finished tap acts: this stub has no drag, pan or pinch zoom and does not
        // highlight while dragging, which MPAndroidChart does by default.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float touchX) {
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(mLeftAxisTransformer.getPixelForValues(e.getX(), e.getY()).x - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null || nearest == mHighlightedEntry) {
            mHighlighted = null;
            mHighlightedEntry = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlighted = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            mHighlightedEntry = nearest;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(nearest, mHighlighted);
            }
        }
        invalidate();
    }
}
