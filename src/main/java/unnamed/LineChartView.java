/*
 * Draws a line chart for the visible window of string values in dataList, starting at
 * selectedIndex and spanning up to initialVisibleCount entries. drawChart first gets the value
 * range from getRangeValues and the column width xStep. It then maps each usable entry to a screen
 * point with getPointAt and builds three paths: the line, an optional filled area down to the
 * bottom edge, and optional point circles. Max and min labels are drawn straight onto the canvas
 * while the loop runs, before the paths are painted. The fill shader is built in onHeightChanged,
 * so gradient colours take effect only after a height change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.kchart.views.ChartViewImp;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart drawing class that inherits from {@link BaseChartView}.
 * Draws the value line with an optional gradient fill, point markers and max/min value labels.
 */
public class LineChartView extends BaseChartView {

    /**
     * The paints are created once in the constructor, so setters such as setLineColor must not be
     * called before construction finishes.
     */
    public Paint linePaint = null;
    public Paint fillPaint = null;
    public Paint pointPaint = null;

    /**
     * Turns on a filled circle of pointRadius px at each plotted point, drawn after the line.
     */
    public boolean showPoints = false;
    public float pointRadius = 8f;
    public boolean fillEnabled = true;
    public int gradientStartColor = Color.WHITE;
    public int gradientEndColor = Color.BLACK;

    public Path fillPath = null;
    public Path linePath = null;
    public Path pointPath = null;

    /**
     * Width of one column, recomputed on every interactive draw; it is 0 until the first draw and
     * is returned by getStepWidth.
     */
    public float xStep = 0;

    /**
     * Absolute data indices where the line is lifted, so no segment is drawn into that point; the
     * fill still runs through it.
     */
    public List<Integer> breakIndices = new ArrayList<>();
    /**
     * When set, the first or last point of the line is pushed half a column outward, towards the
     * chart edge.
     */
    public boolean halfStepStart = false;
    public boolean halfStepEnd = false;
    /**
     * Reset at the start of every draw so that each of the max and min labels is drawn at most
     * once per frame, at the first matching point.
     */
    public boolean maxLabelDrawn = false;
    public boolean minLabelDrawn = false;
    public boolean isShowMaxLabel = false;
    public boolean isShowMinLabel = false;

    /**
     * Number of digits passed to DecimalFormatUtils.formatNumber for the max and min labels.
     */
    public int digits=3;

    public Paint labelPaint;
    public Paint markerPaint;
    public Typeface typeface;

    /**
     * The paints must exist before the paths and before any call to onHeightChanged, which sets a
     * shader on fillPaint.
     */
    public LineChartView(Context ctx) {
        super(ctx);
        initPaints();
        initPaths();
    }

    private void initPaints() {
        // The loaded typeface is used only by labelPaint.
        typeface = FontLoader.load(context, R.font.gilroy_medium);
        // Line paint
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.5f);
        linePaint.setColor(Color.BLACK);

        // Fill paint
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        // Point paint
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.BLACK);


        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStrokeWidth(1.5f);
        labelPaint.setColor(ChartConfig.defaults.getColor());
        labelPaint.setTextSize(spToPx(9f));
        labelPaint.setTypeface(typeface);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        markerPaint = new Paint();
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(ChartConfig.defaults.getColor());
        markerPaint.setStrokeWidth(1.5f);
    }

    @Override
    public void onHeightChanged(float height) {
        super.onHeightChanged(height);
        // The vertical gradient runs from y=0 (start colour) to the new height (end colour), which
        // matches the fill area drawn down to spacingStart.
        Shader shader = new LinearGradient(
                0, 0, 0, height,
                gradientStartColor, gradientEndColor,
                Shader.TileMode.MIRROR
        );
        fillPaint.setShader(shader);
    }

    @Override
    public float measureItem(int itemWidth, int index) {
        // An index past the end of the list, or an entry that is not a number such as an empty
        // string or "null", falls back to the base measurement.
        if (index >= dataList.size()) return super.measureItem(itemWidth, index);
        try {
            return Float.parseFloat(dataList.get(index));
        } catch (NumberFormatException e) {
            return super.measureItem(itemWidth, index);
        }
    }

    @Override
    public float[] getVisibleValues() {
        // A registered layoutCallback replaces the local range calculation completely.
        if (layoutCallback != null) {
            return layoutCallback.computeOffsets(selectedIndex, initialVisibleCount, 102);
        }

        // A selectedIndex at or past the end of the list yields the range {0, 0}.
        if (dataList == null || dataList.size() <= selectedIndex) {
            return new float[]{0, 0};
        }

        ChartViewImp mChart = getChartView();
        List<String> list = new ArrayList<>();
        // Empty and "null" entries are left out, so gaps do not pull the range towards zero.
        for (int i = selectedIndex; i < selectedIndex + initialVisibleCount && i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i)) && !"null".equals(dataList.get(i))&& !"null".equalsIgnoreCase(dataList.get(i))) {
                list.add(dataList.get(i));
            }

        }

        // Unlike getRangeValues, this range uses the chart's Y padding settings.
        return ChartValueUtils.computeRange(
                list,
                mChart.getIsHaveYPadding(),
                mChart.getPaddingPercent(),
                2
        );
    }

    @Override
    public void drawChart(Canvas canvas) {
        super.drawChart(canvas);
        try {

            // Nothing is drawn by this class unless interactive is set; the base drawChart above
            // still runs.
            if (interactive) {
                maxLabelDrawn = false;
                minLabelDrawn = false;

                checkCoordinates();
                // Example: spacingTop 600, startIndex 20, endIndex 40 and 10 visible items give
                // (600-20-40)/10 = 54 px per column.
                xStep = (spacingTop - startIndex - endIndex) / initialVisibleCount;

                fillPath.reset();
                linePath.reset();
                pointPath.reset();


                // The range is unpadded; data[0] and data[1] are compared exactly against each
                // point's value to place the min and max labels.
                float[] data = getRangeValues();
                float minValue = data[0];
                float maxValue = data[1];
                PointF tempPointF=null;
                // flag1 stays true until the first usable point opens the paths; flag2 records
                // that the last visible column was plotted, and only then does the fill get the
                // half-step extension.
                boolean flag1=true;
                boolean flag2=false;
                for (int i = 0; i < initialVisibleCount && selectedIndex + i < dataList.size(); i++) {

                    // Missing values are skipped without moving the line, so the line joins the
                    // points on either side of a gap.
                    if (TextUtils.isEmpty(dataList.get(selectedIndex + i))||"null".equalsIgnoreCase(dataList.get(selectedIndex + i))||dataList.get(selectedIndex + i)==null) {
                        continue;
                    }

                    tempPointF=getPointAt(selectedIndex + i, i);
                    float leftVal = DecimalFormatUtils.parseFloatOrDefault(dataList.get(selectedIndex + i), 0F);

                    // getPointAt leaves the point at (0,0) when the index is past the list, so
                    // such points are not plotted.
                    if (tempPointF.x == 0F && tempPointF.y == 0F) {
                        continue;
                    }

                    if (flag1) {
                        float startX = tempPointF.x;
                        // The first point opens every path; with halfStepStart the line, fill and
                        // circle all start half a column further left.
                        if (halfStepStart) startX -= xStep / 2f;

                        linePath.moveTo(startX, tempPointF.y);


                        // The fill starts on the bottom edge (y = spacingStart) and rises to the
                        // first point.
                        if (fillEnabled) {
                            fillPath.moveTo(startX, spacingStart);
                            fillPath.lineTo(startX, tempPointF.y);
                        }
                        if (showPoints) {
                            pointPath.moveTo(startX, tempPointF.y);
                            pointPath.addCircle(startX, tempPointF.y, pointRadius, Path.Direction.CW);
                        }
                        flag1=false;
                    }

                    // The last visible column only extends the line here; its fill edge is added
                    // after the loop, using the same endX logic.
                    if (i == initialVisibleCount - 1) {
                        flag2=true;
                        float endX = tempPointF.x;
                        if (halfStepEnd) endX += xStep / 2f;
                        linePath.lineTo(endX, tempPointF.y);
                        if (showPoints) {
                            pointPath.addCircle(endX, tempPointF.y, pointRadius, Path.Direction.CW);
                        }

                    } else {
                        // moveTo starts a new subpath, leaving a gap in the stroked line before
                        // this index.
                        if (breakIndices != null && breakIndices.contains(selectedIndex + i)) {
                            linePath.moveTo(tempPointF.x, tempPointF.y);
                        } else {
                            linePath.lineTo(tempPointF.x, tempPointF.y);
                        }

                        if (showPoints) {
                            pointPath.addCircle(tempPointF.x, tempPointF.y, pointRadius, Path.Direction.CW);
                        }
                        if (fillEnabled) {
                            fillPath.lineTo(tempPointF.x, tempPointF.y);
                        }
                    }

                    Path p = new Path();
                    // Length in px of the marker line from the point to its label, plus a 5 px gap
                    // before the text.
                    int interval = 60;

                    if (isShowMaxLabel && leftVal == maxValue && !maxLabelDrawn) {
                        // Points in the right half put their labels to the left to keep them
                        // inside the chart; with 10 visible items, i=6 goes left and i=5 goes
                        // right, since 10/2 = 5 and 5 > 5 is false.
                        boolean isLeft = i > initialVisibleCount / 2;

                        String maxText = DecimalFormatUtils.formatNumber(leftVal, digits, false);
                        float textWidth = labelPaint.measureText(maxText);

                        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                        labelPaint.getFontMetrics(fontMetrics);
                        // The ascent is used as the text height: the marker line sits half a text
                        // height above the point, and the text baseline sits on the point's y, so
                        // the max label rests just above the point.
                        float textHeight = Math.abs(fontMetrics.ascent);

                        if (isLeft) {
                            p.moveTo(tempPointF.x, tempPointF.y - textHeight / 2);
                            p.lineTo(tempPointF.x - interval , tempPointF.y - textHeight / 2);
                            canvas.drawPath(p, markerPaint);

                            // The text ends 5 px before the far end of the marker line.
                            float textX = tempPointF.x - interval- textWidth - 5;
                            float textY = tempPointF.y;
                            canvas.drawText(maxText, textX, textY, labelPaint);
                        } else {
                            p.moveTo(tempPointF.x, tempPointF.y - textHeight / 2);
                            p.lineTo(tempPointF.x + interval, tempPointF.y - textHeight / 2);
                            canvas.drawPath(p, markerPaint);

                            float textX = tempPointF.x + interval + 5;
                            float textY = tempPointF.y;
                            canvas.drawText(maxText, textX, textY, labelPaint);
                        }

                        maxLabelDrawn = true;
                    }


                    // The min label mirrors the max label below the point. Its path p is shared
                    // with the max label, so when both match the same point, the max marker is
                    // stroked again.
                    if (isShowMinLabel && leftVal == minValue && !minLabelDrawn) {
                        boolean isLeft = i > initialVisibleCount / 2;


                        String minText = DecimalFormatUtils.formatNumber(leftVal, digits,false);
                        float textWidth = labelPaint.measureText(minText);

                        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                        labelPaint.getFontMetrics(fontMetrics);
                        float textHeight = Math.abs(fontMetrics.ascent);

                        if (isLeft) {

                            p.moveTo(tempPointF.x, tempPointF.y + textHeight / 2);
                            p.lineTo(tempPointF.x - interval, tempPointF.y + textHeight / 2);
                            canvas.drawPath(p, markerPaint);

                            float textX = tempPointF.x - interval - textWidth - 5;
                            // The baseline moves one text height down, so the min label hangs
                            // below the point.
                            float textY = tempPointF.y + textHeight;
                            canvas.drawText(minText, textX, textY, labelPaint);
                        } else {

                            p.moveTo(tempPointF.x, tempPointF.y + textHeight / 2);
                            p.lineTo(tempPointF.x + interval, tempPointF.y + textHeight / 2);
                            canvas.drawPath(p, markerPaint);

                            float textX = tempPointF.x + interval + 5;
                            float textY = tempPointF.y + textHeight;
                            canvas.drawText(minText, textX, textY, labelPaint);
                        }

                        minLabelDrawn = true;
                    }
                }

                // tempPointF holds the last point set in the loop, so the fill closes at the last
                // plotted value and then drops to the bottom edge. With no points, nothing is
                // filled.
                if (fillEnabled && tempPointF != null) {
                    float endX = tempPointF.x;
                    if (halfStepEnd && flag2) endX += xStep / 2f;
                    fillPath.lineTo(endX, tempPointF.y);
                    fillPath.lineTo(endX, spacingStart);
                    fillPath.close();
                    canvas.drawPath(fillPath, fillPaint);
                }

                // The line is painted after the fill and the labels, so it lies on top of the
                // gradient and the marker lines.
                canvas.drawPath(linePath, linePaint);

                if (showPoints) {
                    canvas.drawPath(pointPath, pointPaint);
                }

                // Called only after a successful interactive draw, since an exception skips it.
                syncWithParent();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same visible-window filter as getVisibleValues, but with no padding, so drawChart
     * can match points against it.
     */
    public final float[] getRangeValues() {
        if (dataList == null || dataList.size() <= selectedIndex) {
            return new float[]{0, 0};
        }

        List<String> list = new ArrayList<>();
        for (int i = selectedIndex; i < selectedIndex + initialVisibleCount && i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i))&& !"null".equals(dataList.get(i))&& !"null".equalsIgnoreCase(dataList.get(i))) {
                list.add(dataList.get(i));

            }

        }

        return ChartValueUtils.computeRange(
                list,
                false,
                0,
                1
        );
    }

    /**
     * Both plotting dimensions must be positive, because spacingTop sets the column width and
     * spacingStart the vertical scale.
     */
    public final void checkCoordinates() {
        if (spacingStart <= 0) {
            throw new IllegalArgumentException("mCoordinateHeight can't be zero or smaller than zero");
        }
        if (spacingTop <= 0) {
            throw new IllegalArgumentException("mCoordinateWidth can't be zero or smaller than zero");
        }
    }

    /**
     * index is the absolute data position and i is the column within the visible window; entries
     * that cannot be parsed are plotted as 0.
     */
    public final PointF getPointAt(int index, int i) {
        PointF p = new PointF();
        if (dataList.size() - 1 >= index) {
            String val = dataList.get(index);

            // The point is centred in its column: with xStep 54 and startIndex 20, column 0 sits
            // at x = 0 + 27 + 20 = 47.
            float cx = i * xStep + xStep / 2f + startIndex;
            float leftVal = DecimalFormatUtils.parseFloatOrDefault(val, 0F);

            // The value is scaled linearly so translateY maps to the bottom edge (ratio 0) and
            // scaleFactorMax maps to the top (ratio 1). For example, range 0..100, value 25 and
            // spacingStart 400 give cy = 400 × 0.75 = 300.
            float ratio = (leftVal - translateY) / (scaleFactorMax - translateY);
            float cy = spacingStart * (1f - ratio);
            p.set(cx, cy);
        }
        return p;
    }

    /**
     * The paths are reused and reset on every draw, not rebuilt.
     */
    public final void initPaths() {
        fillPath = new Path();
        linePath = new Path();
        pointPath = new Path();
    }

    public void setDecimalDigits(int digits){
        this.digits=digits;
    }

    public void setFillEnabled(boolean enabled) {
        this.fillEnabled = enabled;
    }
    public void setLineColor(int color) {
        linePaint.setColor(color);
    }


    /**
     * This only stores the colours and forces the fill on; the shader uses them at the next
     * onHeightChanged. The alpha is applied to fillPaint at once.
     */
    public void setFillGradient(int startColor, int endColor, int alpha) {
        this.fillEnabled = true;
        this.gradientStartColor = startColor;
        this.gradientEndColor = endColor;
        fillPaint.setAlpha(alpha);
    }


    public void setShowMaxLabel(boolean state) {
        isShowMaxLabel=state;
    }
    public void setShowMinLabel(boolean state) {
        isShowMinLabel=state;
    }

    /**
     * Returns the column width from the last interactive draw.
     */
    @Override
    public float getStepWidth() {
        return xStep;
    }


}
