/*
 * Draws moving-average lines and their labels on the main K-line chart, one line per entry of the
 * inherited periods list, each with its own Paint. calcMax and calcMin fold an entry's MA values
 * together with its high or low price for axis scaling. drawMaLines batches each line's segments
 * into reusable float buffers and draws each line with one drawLines call, while drawSegment draws
 * a single segment between adjacent entries. drawMaLabels writes one label per line and wraps to a
 * new row at the right edge, leaving textBounds with the last label's size for getLabelHeight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.example.myapplication.R;
import com.github.zaldavex.kchartlib.chart.BaseKChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaLineRenderer extends IndicatorRenderer {

    public final Context context;
    public final Rect textBounds = new Rect();
    /**
     * Index i lines up with getMAs().get(i) and periods.get(i); four paints are built, one per MA
     * colour.
     */
    public final List linePaints = new ArrayList();
    public float lineWidth;    // 线条宽度
    public final float textSize;
    /**
     * Kept between drawMaLines calls so frames reuse arrays, with four floats per segment.
     */
    public float[][] lineValues;
    public int[] lineCounts;

    public MaLineRenderer(Context context) {
        this.context = context;
        lineWidth = context.getResources().getDimension(R.dimen.chart_line_width);
        textSize = context.getResources().getDimension(R.dimen.chart_zhibiao_text_size);
        List colors = new ArrayList(4);
        colors.add(ContextCompat.getColor(context, R.color.kchartlib_ma1));
        colors.add(ContextCompat.getColor(context, R.color.kchartlib_ma2));
        colors.add(ContextCompat.getColor(context, R.color.kchartlib_ma3));
        colors.add(ContextCompat.getColor(context, R.color.kchartlib_ma4));
        for (int i = 0; i < colors.size(); ++i) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setColor((Integer) colors.get(i));
            paint.setTextLocale(Locale.ENGLISH);
            paint.setStrokeWidth(lineWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setTextSize(textSize);
            this.linePaints.add(paint);
        }

    }

    public float calcMax(KLineEntry entry, int position) {
        // Float.MIN_VALUE is the smallest positive float, so the result never drops below it, even
        // when every value is negative.
        float max = Float.MIN_VALUE;
        for (int i = 0; i < entry.getMAs().size(); ++i) {
            max = Math.max(max, (Float) entry.getMAs().get(i));
        }

        max = Math.max(entry.getHighPrice(), max);
        return max;
    }

    public float calcMin(KLineEntry entry, int position) {
        float min = Float.MAX_VALUE;

        for (int i = 0; i < entry.getMAs().size(); ++i) {
            min = Math.min(min, (Float) entry.getMAs().get(i));
        }

        min = Math.min(entry.getLowPrice(), min);
        // A minimum of exactly zero is reported as Float.MAX_VALUE, the starting value.
        if (min == 0.0F) {
            min = Float.MAX_VALUE;
        }

        return min;
    }

    public void onDrawSelected(KLineEntry lastEntry, KLineEntry currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
    }

    public void drawScreenLine(KLineEntry lastEntry, KLineEntry currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
        try {
            for (int i = 0; i < this.linePaints.size(); ++i) {
                // A segment is drawn only once position reaches that line's period and the
                // previous entry holds that MA. currentEntry's list is read without a size check,
                // so a short list there throws and is handled by the catch.
                if (periods.size() > i && position >= (Integer) periods.get(i) && lastEntry != null && lastEntry.getMAs().size() > i) {
                        view.drawMainLine(canvas, (Paint) this.linePaints.get(i), lastX, (Float) lastEntry.getMAs().get(i), currentX, (Float) currentEntry.getMAs().get(i));
                }
            }
        } catch (Exception e) {
            // Failures are printed and reported rather than rethrown, so a bad entry skips its
            // remaining segments and the call returns normally.
            e.printStackTrace();
            ErrorReporter.getInstance().report(new Exception("MADraw.onDrawScreenLine e" + e.getMessage()));
        }

    }

    @Override
    public int getLabelHeight() {
        // Holds the bounds last measured in drawMaLabels; until then it is empty and the height is
        // 0.
        return this.textBounds.height();
    }

    @Override
    public float calcMaxValue(Object entry, int position) {
        return calcMax((KLineEntry) entry, position);
    }

    @Override
    public float calcMinValue(Object entry, int position) {
        return calcMin((KLineEntry) entry, position);
    }

    @Override
    public void drawSelected(Object lastEntry, Object currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
        onDrawSelected((KLineEntry) lastEntry, (KLineEntry) currentEntry, lastX, currentX, canvas, view, position);
    }

    @Override
    public void drawSegment(Object lastEntry, Object currentEntry, float lastX, float currentX, Canvas canvas, ChartRenderContext view, int position) {
        drawScreenLine((KLineEntry) lastEntry, (KLineEntry) currentEntry, lastX, currentX, canvas, view, position);
    }

    @Override
    public void drawMaLines(Canvas canvas, ChartRenderContext view) {
        List<Pair<Float, KLineEntry>> pointList = view.getPointList();
        if (pointList != null && !pointList.isEmpty()) {
            int size = pointList.size();
            int lineCount = linePaints.size();
            if (lineCount < 1) {
                return;
            }

            if (lineValues == null || lineValues.length != lineCount) {
                lineValues = new float[lineCount][];
            }
            // one segment count per MA line
            if (lineCounts == null || lineCounts.length != lineCount) {
                lineCounts = new int[lineCount];
            }

            boolean hasDrawn = false;

            for (int i = 0; i < lineCount; ++i) {
                // This is the first j whose segment from j-1 to j is drawn, and the floor of 1
                // keeps j-1 in range. For period 5, startOffset 0 and 10 points, start is 6 and
                // count is 4, so the buffer holds 16 floats.
                int start = Math.max(((Integer) periods.get(i)).intValue() + 1 - startOffset, 1);
                int count = size - start;
                if (count < 1) {
                    lineCounts[i] = 0;
                    continue;
                }

                float[] values = lineValues[i];
                if (values == null || values.length != count * 4) {
                    values = new float[count * 4];
                    lineValues[i] = values;
                }

                int index = 0;
                for (int j = start; j < size; ++j) {
                    Pair<Float, KLineEntry> leftPair = pointList.get(j - 1);
                    Pair<Float, KLineEntry> rightPair = pointList.get(j);
                    float leftPrice = leftPair.first;
                    KLineEntry leftEntry = leftPair.second;
                    float rightPrice = rightPair.first;
                    KLineEntry rightEntry = rightPair.second;
                    // Pairs missing an entry or this MA are skipped, so the buffer may be only
                    // partly filled.
                    if (leftEntry != null && rightEntry != null && leftEntry.getMAs().size() > i && rightEntry.getMAs().size() > i) {
                        values[index++] = leftPrice;
                        values[index++] = view.getMainY((Float) leftEntry.getMAs().get(i));
                        values[index++] = rightPrice;
                        values[index++] = view.getMainY((Float) rightEntry.getMAs().get(i));
                        hasDrawn = true;
                    }
                }
                // Stores the number of floats filled, four for each segment written.
                lineCounts[i] = index;
            }

            if (!hasDrawn) {
                return;
            }
            for (int i = 0; i < lineCount; ++i) {
                int count = lineCounts[i];
                float[] values = lineValues[i];
                if (values == null) {
                    continue;
                }
                // drawLines counts in floats, so only the filled prefix is drawn and stale values
                // past it are ignored.
                if (values.length > count) {
                    canvas.drawLines(values, 0, count, (Paint) linePaints.get(i));
                } else {
                    canvas.drawLines(values, (Paint) linePaints.get(i));
                }
            }
        }
    }

    @Override
    public void drawMaLabels(Canvas canvas, ChartRenderContext view, int position, float x, float y) {
        x += ChartDimens.startPadding;
        KLineEntry item = (KLineEntry) view.getItem(position);
        float rightTextWidth = ((BaseKChartView) view).getRightTextContentWidth();
        // Labels must end before the right-side text area.
        int maxX = view.getChartWidth() - (int) rightTextWidth;

        for (int i = 0; i < this.linePaints.size(); ++i) {
            Paint paint = (Paint) this.linePaints.get(i);
            int period = (Integer) periods.get(i);
            String label = "MA" + period;
            // Shows -- while position is below period - 1 (positions 0 to 3 for MA5) or when the
            // entry lacks that MA.
            label = label + ":" + (position >= period - 1 && item.getMAs().size() > i ? view.formatValue(((Float) item.getMAs().get(i)).floatValue()) : "--");
            paint.getTextBounds(label, 0, label.length(), this.textBounds);
            float labelWidth = (float) this.textBounds.width() + ChartDimens.itemSpacing;
            // A label that would cross maxX starts a new row half a spacing below, back at the
            // start padding.
            if (x + labelWidth > maxX) {
                y += (float) this.textBounds.height() + ChartDimens.itemSpacing * 0.5F;
                x = ChartDimens.startPadding;
            }

            canvas.drawText(label, x, y, paint);
            x += labelWidth;
        }

    }
}
