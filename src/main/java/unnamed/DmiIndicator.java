/*
 * Draws four lines (DMI+, DMI-, ADX, ADXR) and their value labels in an indicator pane of a chart.
 * calcMinValue and calcMaxValue give the pane its value range from the four values of each entry.
 * drawLines reads the point list from ChartRenderContext and packs segment endpoints into four
 * reusable float arrays. It then issues one Canvas.drawLines call per series, while the per-pair
 * hooks either draw single segments or do nothing. drawLabels writes a row of colored texts from
 * left to right, caching measured text widths by string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.LruCache;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.example.myapplication.R;

import java.util.List;

public final class DmiIndicator extends BaseIndicatorRenderer<DmiEntry> {
    public final Context context;
    /**
     * Each paint draws both its line and its label text, so color, stroke width and text size all
     * come from one object per series.
     */
    public final Paint dmiPlusPaint;
    public final Paint dmiMinusPaint;
    public final Paint adxPaint;
    public final Paint adxrPaint;

    /**
     * Segment buffers hold four floats (x1, y1, x2, y2) per segment. They are kept between frames
     * and reallocated only when the point count changes.
     */
    public float[] dmiPlusLines;
    public float[] dmiMinusLines;
    public float[] adxLines;
    public float[] adxrLines;

    /**
     * The four paints in series order DMI+, DMI-, ADX, ADXR.
     */
    public final List<Paint> paintList;
    /**
     * Measured label widths keyed by the full label text, at most 16 entries per cache. The "DMI"
     * title and the DMI+ text share labelWidthCache, and there is no cache for ADXR because its
     * width is never used.
     */
    public final LruCache<String, Float> labelWidthCache;
    public final LruCache<String, Float> minusLabelWidthCache;
    public final LruCache<String, Float> adxLabelWidthCache;

    /**
     * The Context must resolve the chart colors and dimensions. All four paints get the same
     * stroke width, round caps and text size and differ only in color.
     */
    public DmiIndicator(Context context) {
        this.context = context;
        dmiPlusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dmiPlusPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        dmiPlusPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        dmiPlusPaint.setStrokeCap(Paint.Cap.ROUND);
        dmiPlusPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));

        dmiMinusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dmiMinusPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma2));
        dmiMinusPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        dmiMinusPaint.setStrokeCap(Paint.Cap.ROUND);
        dmiMinusPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));

        adxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        adxPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma3));
        adxPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        adxPaint.setStrokeCap(Paint.Cap.ROUND);
        adxPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));

        adxrPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        adxrPaint.setColor(ContextCompat.getColor(context, R.color.kchartlib_ma4));
        adxrPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.chart_line_width));
        adxrPaint.setStrokeCap(Paint.Cap.ROUND);
        adxrPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_zhibiao_text_size));

        paintList = ArrayUtils.toList(new Paint[]{dmiPlusPaint, dmiMinusPaint, adxPaint, adxrPaint});
        labelWidthCache = new LruCache<>(16);
        minusLabelWidthCache = new LruCache<>(16);
        adxLabelWidthCache = new LruCache<>(16);
    }

    /**
     * An entry's range is the smallest and largest of its four series values, taken through
     * DmiCalculator; the index argument is ignored here and in calcMaxValue.
     */
    @Override
    public float calcMinValue(DmiEntry item, int index) {
        return DmiCalculator.min(item.getDMIPlus(), item.getDMIMinus(), item.getADX(), item.getADXR());
    }

    @Override
    public float calcMaxValue(DmiEntry item, int index) {
        return DmiCalculator.max(item.getDMIPlus(), item.getDMIMinus(), item.getADX(), item.getADXR());
    }

    /**
     * Draws one segment per series from item to nextItem. Only item is null-checked, so nextItem
     * must be non-null whenever item is.
     */
    @Override
    public void drawConnectingLines(DmiEntry item, DmiEntry nextItem, float x, float y, Canvas canvas,
                               ChartRenderContext baseChartView, int position) {
        if (item != null) {
            drawIndicatorLine(canvas, dmiPlusPaint, x, item.getDMIPlus(), y, nextItem.getDMIPlus());
            drawIndicatorLine(canvas, dmiMinusPaint, x, item.getDMIMinus(), y, nextItem.getDMIMinus());
            drawIndicatorLine(canvas, adxPaint, x, item.getADX(), y, nextItem.getADX());
            drawIndicatorLine(canvas, adxrPaint, x, item.getADXR(), y, nextItem.getADXR());
        }
    }

    @Override
    public void onDrawBetweenPoints(DmiEntry item, DmiEntry nextItem, float x, float y, Canvas canvas,
            ChartRenderContext chartContext, int position) {
        // 批量绘制逻辑已在 drawLines 中实现
    }

    /**
     * Builds every segment in one pass and draws each series with a single Canvas.drawLines call
     * rather than one call per point pair. Returns at once on a null or empty point list.
     */
    @Override
    public void drawLines(Canvas canvas, ChartRenderContext chartContext) {
        List<Pair<Float, DmiEntry>> pointList = chartContext.getPointList();
        if (pointList == null || pointList.isEmpty()) return;

        final int size = pointList.size();
        // Sized for size segments, though only size - 1 pairs exist. For example, 3 points give 12
        // floats, of which at most 8 are written; the unused tail is never drawn because the draw
        // call passes an explicit count.
        int requiredSize = size * 4;

        // 预分配数组
        if (dmiPlusLines == null || dmiPlusLines.length != requiredSize) {
            dmiPlusLines = new float[requiredSize];
        }
        if (dmiMinusLines == null || dmiMinusLines.length != requiredSize) {
            dmiMinusLines = new float[requiredSize];
        }
        if (adxLines == null || adxLines.length != requiredSize) {
            adxLines = new float[requiredSize];
        }
        if (adxrLines == null || adxrLines.length != requiredSize) {
            adxrLines = new float[requiredSize];
        }

        // Write cursors, one per array. They advance together, so all four end at the same value:
        // four floats per drawn segment.
        int indexPlus = 0;
        int indexMinus = 0;
        int indexAdx = 0;
        int indexAdxr = 0;
        boolean hasData = false;

        // Starts at 1 so each pass joins point i - 1 to point i.
        for (int i = 1; i < size; i++) {
            Pair<Float, DmiEntry> prevItem = pointList.get(i - 1);
            Pair<Float, DmiEntry> currentItem = pointList.get(i);

            Float x1 = prevItem.first;
            DmiEntry dataPrev = prevItem.second;
            Float x2 = currentItem.first;
            DmiEntry dataCurr = currentItem.second;

            // A pair with a null entry on either side is skipped without leaving a hole, so the
            // next segment is packed right after the last written one. For example, entries A,
            // null, C produce no segment at all, and hasData stays false.
            if (dataPrev != null && dataCurr != null) {
                if (dmiPlusLines != null) {
                    // Each y slot holds getValueY of the entry's value, paired with the x of the
                    // same point.
                    dmiPlusLines[indexPlus++] = x1;
                    dmiPlusLines[indexPlus++] = getValueY(dataPrev.getDMIPlus());
                    dmiPlusLines[indexPlus++] = x2;
                    dmiPlusLines[indexPlus++] = getValueY(dataCurr.getDMIPlus());
                }
                if (dmiMinusLines != null) {
                    dmiMinusLines[indexMinus++] = x1;
                    dmiMinusLines[indexMinus++] = getValueY(dataPrev.getDMIMinus());
                    dmiMinusLines[indexMinus++] = x2;
                    dmiMinusLines[indexMinus++] = getValueY(dataCurr.getDMIMinus());
                }
                if (adxLines != null) {
                    adxLines[indexAdx++] = x1;
                    adxLines[indexAdx++] = getValueY(dataPrev.getADX());
                    adxLines[indexAdx++] = x2;
                    adxLines[indexAdx++] = getValueY(dataCurr.getADX());
                }
                if (adxrLines != null) {
                    adxrLines[indexAdxr++] = x1;
                    adxrLines[indexAdxr++] = getValueY(dataPrev.getADXR());
                    adxrLines[indexAdxr++] = x2;
                    adxrLines[indexAdxr++] = getValueY(dataCurr.getADXR());
                }
                hasData = true;
            }
        }

        // Nothing is drawn unless at least one pair had entries on both sides.
        if (hasData) {
            // Canvas.drawLines counts in floats, so indexPlus floats from offset 0 draw indexPlus
            // / 4 segments. With 3 points and both pairs valid, that is 8 floats, or two segments.
            if (dmiPlusLines.length > indexPlus) {
                canvas.drawLines(dmiPlusLines, 0, indexPlus, dmiPlusPaint);
            } else {
                canvas.drawLines(dmiPlusLines, dmiPlusPaint);
            }

            if (dmiMinusLines.length > indexMinus) {
                canvas.drawLines(dmiMinusLines, 0, indexMinus, dmiMinusPaint);
            } else {
                canvas.drawLines(dmiMinusLines, dmiMinusPaint);
            }

            if (adxLines.length > indexAdx) {
                canvas.drawLines(adxLines, 0, indexAdx, adxPaint);
            } else {
                canvas.drawLines(adxLines, adxPaint);
            }

            if (adxrLines.length > indexAdxr) {
                canvas.drawLines(adxrLines, 0, indexAdxr, adxrPaint);
            } else {
                canvas.drawLines(adxrLines, adxrPaint);
            }
        }
    }

    /**
     * This renderer supplies no tooltip view.
     */
    @Override
    public TooltipView getTooltipView() {
        return null;
    }

    /**
     * Lays out one row starting at labelX plus ChartDimens.startPadding: the "DMI" title, then the
     * DMI+, DMI- and ADX texts, each followed by ChartDimens.itemSpacing, and the ADXR text last.
     * The item from chartContext.getItem(position) is cast to DmiEntry without a null check, so
     * position must refer to an existing entry.
     */
    @Override
    public void drawLabels(Canvas canvas, ChartRenderContext chartContext, int position, float labelX, float labelY) {
        float currentX = labelX + ChartDimens.startPadding;
        String indicatorLabel = "DMI";
        canvas.drawText(indicatorLabel, currentX, labelY, dmiPlusPaint);
        float labelWidth = 0;
        
        // A cached width is used only when it is positive. A missing or zero width is measured
        // again and stored.
        Float cachedWidth = labelWidthCache.get(indicatorLabel);
        if (cachedWidth != null && cachedWidth > 0) {
            labelWidth = cachedWidth;
        } else {
            labelWidth = dmiPlusPaint.measureText(indicatorLabel);
            labelWidthCache.put(indicatorLabel, labelWidth);
        }
        
        currentX += labelWidth + ChartDimens.itemSpacing;
        DmiEntry data = (DmiEntry) chartContext.getItem(position);
        // Cache keys include the formatted value, so every new value is a new key. With 16 slots,
        // older widths are evicted as position changes.
        String dmiPlusText = "DMI+:" + chartContext.formatValue(data.getDMIPlus());
        canvas.drawText(dmiPlusText, currentX, labelY, dmiPlusPaint);
        
        cachedWidth = labelWidthCache.get(dmiPlusText);
        if (cachedWidth != null && cachedWidth > 0) {
            labelWidth = cachedWidth;
        } else {
            labelWidth = dmiPlusPaint.measureText(dmiPlusText);
            labelWidthCache.put(dmiPlusText, labelWidth);
        }
        
        currentX += labelWidth + ChartDimens.itemSpacing;
        String dmiMinusText = "DMI-:" + chartContext.formatValue(data.getDMIMinus());
        canvas.drawText(dmiMinusText, currentX, labelY, dmiMinusPaint);
        
        cachedWidth = minusLabelWidthCache.get(dmiMinusText);
        if (cachedWidth != null && cachedWidth > 0) {
            labelWidth = cachedWidth;
        } else {
            labelWidth = dmiMinusPaint.measureText(dmiMinusText);
            minusLabelWidthCache.put(dmiMinusText, labelWidth);
        }
        
        currentX += labelWidth + ChartDimens.itemSpacing;
        String adxText = "ADX:" + chartContext.formatValue(data.getADX());
        canvas.drawText(adxText, currentX, labelY, adxPaint);
        
        cachedWidth = adxLabelWidthCache.get(adxText);
        if (cachedWidth != null && cachedWidth > 0) {
            labelWidth = cachedWidth;
        } else {
            labelWidth = adxPaint.measureText(adxText);
            adxLabelWidthCache.put(adxText, labelWidth);
        }
        
        // ADXR is the last item in the row, so its width is neither measured nor cached.
        currentX += labelWidth + ChartDimens.itemSpacing;
        String adxrText = "ADXR:" + chartContext.formatValue(data.getADXR());
        canvas.drawText(adxrText, currentX, labelY, adxrPaint);
    }
}
