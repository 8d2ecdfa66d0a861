package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import cn.com.torrovo.R;

/**
 * The main layer of the K-line chart: a candle per item (rising in buyPaint, falling in
 * sellPaint), or in line mode the closes joined by a line. It also labels the visible high and
 * low. startPadding and itemSpacing place the legends of the overlays.
 */
public class ChartDimens implements ChartDraw {
    public static float startPadding = 8.0F;
    public static float itemSpacing = 12.0F;

    public final Paint buyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint sellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maxMinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float candleWidth;
    public float lineWidth;
    public boolean lineMode;

    public ChartDimens(Context context) {
        candleWidth = context.getResources().getDimension(R.dimen.chart_candle_width);
        lineWidth = context.getResources().getDimension(R.dimen.chart_line_width);
        float density = context.getResources().getDisplayMetrics().density;
        startPadding = 4.0F * density;
        itemSpacing = 6.0F * density;
        buyPaint.setColor(ContextCompat.getColor(context, R.color.c00c79c));
        sellPaint.setColor(ContextCompat.getColor(context, R.color.chart_red));
        buyPaint.setStyle(Paint.Style.FILL);
        sellPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(ContextCompat.getColor(context, R.color.c007FFF));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        maxMinPaint.setColor(ContextCompat.getColor(context, R.color.chart_text));
        maxMinPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_text_size));
    }

    public boolean isLineMode() {
        return lineMode;
    }

    public void setLineMode(boolean lineMode) {
        this.lineMode = lineMode;
    }

    public void setMaxMinTextColor(int color) {
        maxMinPaint.setColor(color);
    }

    @Override
    public float getMaxValue(IndicatorEntry item, int position) {
        return lineMode ? item.getClosePrice() : item.getHighPrice();
    }

    @Override
    public float getMinValue(IndicatorEntry item, int position) {
        return lineMode ? item.getClosePrice() : item.getLowPrice();
    }

    /**
     * x is in data units here; the body is candleWidth wide and the wick a tenth of it.
     */
    @Override
    public void drawTranslated(IndicatorEntry previous, IndicatorEntry current, float lastX, float lastScreenX, float currentX, float currentScreenX, Canvas canvas, ChartRenderContext view, int position) {
        if (lineMode) {
            view.drawMainLine(canvas, linePaint, lastX, previous.getClosePrice(), currentX, current.getClosePrice());
            return;
        }
        float open = current.getOpenPrice();
        float close = current.getClosePrice();
        Paint paint = close >= open ? buyPaint : sellPaint;
        float half = candleWidth / 2.0F;
        float top = view.getMainY(Math.max(open, close));
        float bottom = view.getMainY(Math.min(open, close));
        // A flat candle still shows a one-pixel body.
        if (bottom - top < 1.0F) {
            bottom = top + 1.0F;
        }
        canvas.drawRect(currentX - half, top, currentX + half, bottom, paint);
        float wick = Math.max(candleWidth / 10.0F, 0.5F);
        canvas.drawRect(currentX - wick, view.getMainY(current.getHighPrice()), currentX + wick, view.getMainY(current.getLowPrice()), paint);
    }

    /**
     * Labels the high and the low on screen, each with a short line from its candle; a label in
     * the right half of the chart goes to the left of its candle.
     */
    public void drawMaxAndMin(Canvas canvas, int chartWidth, float highX, float highY, float lowX, float lowY, String highText, String lowText) {
        drawExtreme(canvas, chartWidth, highX, highY, highText);
        drawExtreme(canvas, chartWidth, lowX, lowY, lowText);
    }

    private void drawExtreme(Canvas canvas, int chartWidth, float x, float y, String text) {
        float lineLength = itemSpacing;
        float textWidth = maxMinPaint.measureText(text);
        Paint.FontMetrics metrics = maxMinPaint.getFontMetrics();
        float baseline = y + (metrics.descent - metrics.ascent) / 2.0F - metrics.descent;
        if (x > chartWidth / 2.0F) {
            canvas.drawLine(x, y, x - lineLength, y, maxMinPaint);
            canvas.drawText(text, x - lineLength - textWidth, baseline, maxMinPaint);
        } else {
            canvas.drawLine(x, y, x + lineLength, y, maxMinPaint);
            canvas.drawText(text, x + lineLength, baseline, maxMinPaint);
        }
    }
}
