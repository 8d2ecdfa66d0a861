/*
 * Draws a MineChartsBean as a title, one or two smoothed curves over its entries and a date under
 * each entry, and on a tap marks the entry nearest in x. xOf spreads the entries evenly across the
 * width, and yOf maps them onto one shared vertical range, so both curves use the same scale.
 * setData clears the selection; onTouchEvent sets selectedIndex, redraws and calls the listener.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.valbenia.profile.bean.MineChartsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One profile chart (MineChartsBean): its title, the week's values as a smooth curve (a second
 * curve for point1 when any is set) and the dates under them. A tap picks the nearest day, marks it
 * and reports its value and date to the OnChartClickListener.
 */
public class VAUBesselChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private MineChartsBean data;
    /**
     * Index of the marked entry; -1 means none, and out-of-range values are not drawn.
     */
    private int selectedIndex = -1;
    private OnChartClickListener onChartClickListener;

    public VAUBesselChart(Context context) {
        this(context, null);
    }

    public VAUBesselChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VAUBesselChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    public void setData(MineChartsBean data) {
        this.data = data;
        selectedIndex = -1;
        invalidate();
    }

    public void setOnItemClickListener(OnChartClickListener listener) {
        this.onChartClickListener = listener;
    }

    /**
     * Null data and a null list both give an empty list, so callers only need to check isEmpty.
     */
    private List<MineChartsBean.DataBean> points() {
        return data == null || data.getDatas() == null ? new ArrayList<MineChartsBean.DataBean>() : data.getDatas();
    }

    /**
     * Leaves 28dp below the top padding for the title.
     */
    private float top() {
        return getPaddingTop() + 28 * density;
    }

    /**
     * Leaves 20dp above the bottom padding for the row of dates.
     */
    private float bottom() {
        return getHeight() - getPaddingBottom() - 20 * density;
    }

    /**
     * Entries sit evenly between 16dp insets, and a lone entry is centred. Example: 300px between
     * the insets and 7 entries give a 50px step, so entry 3 sits 150px past the left inset.
     */
    private float xOf(int index, int count) {
        float left = getPaddingLeft() + 16 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        return count <= 1 ? (left + right) / 2 : left + (right - left) * index / (count - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // textPaint is shared. The title needs left alignment and a darker colour, and both are
        // restored afterwards because the dates depend on centre alignment.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText(data.getTitle() == null ? "" : data.getTitle(), getPaddingLeft() + 16 * density, getPaddingTop() + 16 * density, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);

        List<MineChartsBean.DataBean> list = points();
        if (list.isEmpty()) {
            return;
        }
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        boolean second = false;
        // Both point and point1 of every entry feed min and max, so the second curve shares the
        // scale; an unused point1 of 0 still pulls min down to 0 or below.
        for (MineChartsBean.DataBean bean : list) {
            max = Math.max(max, Math.max(bean.getPoint(), bean.getPoint1()));
            min = Math.min(min, Math.min(bean.getPoint(), bean.getPoint1()));
            second |= bean.getPoint1() != 0;
        }
        // A flat series would divide by zero in yOf. Widening the range by 1 keeps it finite: all
        // values at 5 give min 5 and max 6, and a line along bottom().
        if (max == min) {
            max = min + 1;
        }
        drawCurve(canvas, list, min, max, false, Color.parseColor("#007FFF"));
        if (second) {
            drawCurve(canvas, list, min, max, true, Color.parseColor("#FFCB00"));
        }
        for (int i = 0; i < list.size(); i++) {
            String date = list.get(i).getDateStr();
            canvas.drawText(date == null ? "" : date, xOf(i, list.size()), getHeight() - getPaddingBottom() - 4 * density, textPaint);
        }
        if (selectedIndex >= 0 && selectedIndex < list.size()) {
            float x = xOf(selectedIndex, list.size());
            // The marker sits on the first curve only.
            float y = yOf(list.get(selectedIndex).getPoint(), min, max);
            pointPaint.setColor(Color.parseColor("#007FFF"));
            canvas.drawCircle(x, y, 4 * density, pointPaint);
        }
    }

    /**
     * Maps min to bottom() and max to top() linearly; with min 0 and max 10, a value of 5 lands
     * halfway.
     */
    private float yOf(double value, double min, double max) {
        return (float) (bottom() - (bottom() - top()) * (value - min) / (max - min));
    }

    private void drawCurve(Canvas canvas, List<MineChartsBean.DataBean> list, double min, double max, boolean second, int color) {
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < list.size(); i++) {
            float x = xOf(i, list.size());
            float y = yOf(second ? list.get(i).getPoint1() : list.get(i).getPoint(), min, max);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                // Both control points share the midpoint x and take the previous and the current
                // y. Each segment therefore leaves and enters its points level and, staying inside
                // its control points, never goes above or below its two values.
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            }
            prevX = x;
            prevY = y;
        }
        linePaint.setColor(color);
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<MineChartsBean.DataBean> list = points();
        if (list.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Accepting DOWN makes the view receive the rest of the gesture, so the UP arrives here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            // The nearest entry is chosen by x only; the strict comparison keeps the lower index
            // on a tie.
            for (int i = 1; i < list.size(); i++) {
                if (Math.abs(xOf(i, list.size()) - event.getX()) < Math.abs(xOf(nearest, list.size()) - event.getX())) {
                    nearest = i;
                }
            }
            selectedIndex = nearest;
            invalidate();
            if (onChartClickListener != null) {
                MineChartsBean.DataBean bean = list.get(nearest);
                // The value is sent with two decimals and an English locale, so the decimal
                // separator is a dot.
                onChartClickListener.onItemClick(String.format(Locale.ENGLISH, "%.2f", bean.getPoint()), bean.getDateStr());
            }
            // Calling performClick lets click listeners and accessibility services see the tap.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnChartClickListener {
        void onItemClick(String time, String dateTime);
    }
}
