/*
 * Draws a scrollable, zoomable candlestick chart as an abstract Android view. It has a main price
 * area with overlay indicators, a time axis, stacked sub-indicator panels and trading overlays:
 * order markers, bid and ask lines, an open position, and take-profit and stop-loss tags. Each
 * onDraw runs computeValueRange first to fix the visible index window and value range, then every
 * later pass maps values through getMainY and xToScreen using that state. The renderers in
 * mainDraw, mainChildDraws and childDraws are called back with this view as their context. Adapter
 * changes reach updateDataSet through a DataSetObserver, and scrolling maps scrollOffsetX to
 * translateX. invalidate and postInvalidate go through a main-looper Handler, and while the view
 * is attached a one-thread executor posts a timer repaint.
 */
package com.github.zaldavex.kchartlib.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.torrovo.R;
import com.github.zaldavex.kchartlib.data.OrderData;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ChartAdapter;
import unnamed.ChartCache;
import unnamed.ChartConfig;
import unnamed.ChartDimens;
import unnamed.ChartDraw;
import unnamed.ChartMetrics;
import unnamed.ChartRenderContext;
import unnamed.DigitValueFormatter;
import unnamed.ErrorReporter;
import unnamed.FontLoader;
import unnamed.GestureWrapper;
import unnamed.IndicatorEntry;
import unnamed.IndicatorRenderer;
import unnamed.KLineAdapter;
import unnamed.KlineIndicator;
import unnamed.KlineMainIndicator;
import unnamed.KlineSubIndicator;
import unnamed.NumberUtils;
import unnamed.OrderRecordEntity;
import unnamed.ShapePool;
import unnamed.TimeFormatter;
import unnamed.ValueFormatter;

public abstract class BaseKChartView extends ScrollAndScaleView implements ChartRenderContext, ChartRenderContext.CrossMoveListener, ChartRenderContext.ScreenScrollChangeListener {
    /**
     * Static, so every chart instance shares one value. drawYAxis overwrites it each frame with
     * the index step between time-axis labels, then uses it as the loop increment.
     */
    public static int labelStep = 9;
    public Rect logoRect;
    /**
     * True when the visible window's highest and lowest values were equal before padding.
     * computeValueRange then pads by a share of the value itself instead of by the range.
     */
    public boolean isFlatRange;
    public ChartRenderContext.ScreenScrollChangeListener screenScrollChangeListener;
    public PricePositionListener currentPricePositionListener;
    public MkChartRectListener mkChartRectListener;
    public int topPadding;
    /**
     * Mirrors the adapter's count; it is refreshed by setAdapter, the data-set observer and
     * updateDataSet. Index loops and hit tests read it instead of asking the adapter again.
     */
    public int itemCount;
    public int chartTopPadding;
    /**
     * Data-space x of each candle, equal to index * itemWidth before scaling. getIndexByX trusts
     * it only while its length equals itemCount.
     */
    public float[] candleXs;
    /**
     * Flat segment list for Canvas.drawLines, four floats (x0, y0, x1, y1) per horizontal
     * main-chart grid line. It is rebuilt by computeGridLines.
     */
    public float[] gridHLines;
    public int mainTopMargin;
    public float[] gridVLines;
    /**
     * Pixel height of each stacked sub-indicator panel; updateRects subtracts childHeight times
     * the panel count from the main area.
     */
    public int childHeight;
    /**
     * Top and bottom border segments of each sub-indicator panel, eight floats per panel.
     */
    public float[] childGridLines;
    public int bottomPadding;
    public ValueFormatter valueFormatter;
    /**
     * Inner vertical grid segments drawn inside the sub-indicator panels; the outer columns are
     * left out.
     */
    public float[] childGridVLines;
    public int bottomTimeHeight;
    public TimeFormatter dateTimeFormatter;
    /**
     * Strip at the top of each child panel that is excluded from that panel's vertical scale,
     * leaving room for its legend text.
     */
    public int valueHeight;
    /**
     * Runs from 0 to 1. While it runs, computeValueRange shortens stopIndex in proportion, so the
     * candles are revealed from left to right.
     */
    public ValueAnimator animator;
    public Rect mainRect;
    /**
     * Same width and bottom as mainRect but starting at y = 0, so it also covers the legend area
     * above the plot.
     */
    public Rect mainRect1;
    public Bitmap cancelBitmap;
    public ChartDraw mainChildDraw;
    /**
     * Price under the finger while a TP/SL tag is dragged; drawPendingLine and onTouchEvent keep
     * it inside the padded visible range.
     */
    public float dragPrice;
    /**
     * Text returned by the listener's getDragProfitText during a drag and shown in the middle of
     * the pending tag.
     */
    public String tpSlDragText;
    public int totalWidth;
    public Bitmap logoBitmap;
    public RectF fullScreenIconRect;
    public int minuteStartColor;
    public int minuteStopColor;
    public ChartDraw mainDraw;
    public ChartAdapter adapter;
    public float selectedY;
    public float lastTouchY;
    /**
     * Timestamps of the visible window only: element 0 is candle startIndex. getIndexByTime
     * searches it, so it must be rebuilt after the window moves.
     */
    public long[] datetimes;
    public float candleWidth;
    public float valueMarginRight;
    public float currentPriceMarginBorder;
    public float currentPriceBorderRadius;
    public float currentPriceLineWidth;
    public OnTakeProfitStopLossListener onTakeProfitStopLossChanged;
    public float selectLineWidth;
    /**
     * Screen position reported to PricePositionListener after every successful draw.
     */
    public float currentPriceX;
    public float downY;
    public float pointRadius;
    public float currentPriceY;
    public Typeface customTypeface;
    public OrderData orderData;
    public RectF chartClickRect;
    public Paint shadowPaint;
    public Typeface font400;
    public Typeface font500;
    public boolean useUtc8;
    public float fullScreenMarginBottom;
    public Typeface font600;
    /**
     * Handle of the repeating repaint timer; onAttachedToWindow creates it when it is null,
     * cancelled or done, and onDetachedFromWindow cancels it.
     */
    public ScheduledFuture<?> timerFuture;
    public Integer candleRedColor;
    public Integer candleGreenColor;
    public Integer lineRedColor;
    public Integer lineGreenColor;
    public int buyPriceTextBgColor;
    /**
     * Horizontal offset in unscaled data units. A candle at data x appears at screen x (x +
     * translateX) * scale; setTranslateXFromScrollX derives it from the scroll position.
     */
    public float translateX;
    public int chartWidth;
    /**
     * Widest right-hand price label seen so far plus margin. drawYAxis only ever raises it.
     */
    public int rightTextContentWidth;
    public boolean animationEnabled;
    public boolean showLogo;
    public boolean fullScreenLeft;
    public int tagHeight;
    /**
     * Pixels per price unit in the main area. getMainY and getValueByY use it to convert in both
     * directions.
     */
    public float mainScaleY;
    /**
     * Data-space distance from the first candle to the last, (count - 1) * itemWidth; it is zero
     * when one candle exists.
     */
    public float contentWidth;
    /**
     * Visible high of the main area after 5% padding. Price lines and tags outside
     * maxValue..minValue are not drawn.
     */
    public float maxValue;
    public float minValue;
    /**
     * First and last adapter indexes that lie under the chart's left and right edges.
     * computeValueRange sets them on each frame.
     */
    public int startIndex;
    public int stopIndex;
    /**
     * Horizontal pitch per candle before scaling: the candle width plus the gap dimension.
     * initView loads it from resources.
     */
    public float itemWidth;
    public float candleGap;
    public int gridRows;
    public int gridColumns;
    public Paint gridPaint;
    public Paint textPaint;
    public Paint buySellTextPaint;
    public Paint priceTextPaint;
    public Paint timeTextPaint;
    public Paint selectedValueTextPaint;
    public Paint crossTextPaint;
    public Paint backgroundPaint;
    public Paint selectedBgPaint;
    public Paint selectedLinePaint;
    public Paint currentPriceLinePaint;
    public Paint currentPricePopBorderPaint;
    public Paint currentPricePopBgPaint;
    public Paint currentPricePopTextPaint;
    public Paint borderPaint;
    public Paint currentPriceTextPaint;
    public Paint buySellLinePaint;
    public Paint sellLinePaint;
    public Paint priceLabelPaint;
    public Paint priceBoxPaint;
    public Paint buySellLabelPaint;
    public Paint circleStrokePaint;
    public Paint smallTextPaint;
    public Paint fillPaint;
    public Paint tpSlLinePaint;
    public Paint dotFillPaint;
    public Paint linePaint;
    public Paint tagTextPaint;
    public Paint markerPaint;
    public Paint iconPaint;
    public Paint tagBorderPaint;
    public Paint tagFillPaint;
    /**
     * Paint for the dividers in the position, TP and SL tags. Its colour and stroke width change
     * with the selection state each time a tag is drawn.
     */
    public final Paint orderLinePaint;
    /**
     * Index under the cross line, or -1 when there is none. computeValueRange resets it to -1
     * whenever the cross line is hidden.
     */
    public int selectedIndex;
    /**
     * Decimal places for price text. formatValue compares it with the current formatter and
     * rebuilds the formatter when they differ.
     */
    public int digit;
    public boolean drawCurrentPriceLine;
    public boolean drawPositionLine;
    public boolean showOrder;
    public boolean showKline;
    public boolean showCountDown;
    public boolean showBuyLine;
    public boolean showSellLine;
    public boolean showInstantBuySell;
    /**
     * Reset to the view width at the start of each onDraw. The position, stop-loss and take-profit
     * passes lower it to the left edge of their price boxes, and drawTipLines places its labels
     * against it whenever it differs from the width.
     */
    public float rightEdgeX;
    public boolean crossLineShown;
    public boolean crossLineEnabled;
    public boolean showTpLine;
    public boolean showSlLine;
    /**
     * Explicit reference price for the cross-line percentage; when it is null, getCurrentPrice
     * falls back to the last candle's close.
     */
    public Float currentPrice;
    public float buyPrice;
    public float sellPrice;
    public String askLabel;
    public String bidLabel;
    public int logoRes;
    /**
     * Hooked into whichever adapter setAdapter installs; it is unregistered from the previous one
     * first.
     */
    public DataSetObserver dataSetObserver;
    /**
     * Registry of every available sub-indicator renderer keyed by indicator enum. childDraws holds
     * the subset currently shown, in display order.
     */
    public HashMap<Object, IndicatorRenderer> childDrawMap;
    /**
     * Registry of overlay renderers for the main area, keyed by indicator enum;
     * setMainChildDrawList copies a selection into mainChildDraws.
     */
    public HashMap<Object, ChartDraw> mainChildDrawMap;
    public long animationDuration;
    /**
     * Blank space, in pixels, allowed to the right of the newest candle. overScrollOffset is the
     * same amount negated and truncated to int.
     */
    public float overScrollRange;
    public int overScrollOffset;
    public List<IndicatorRenderer> childDraws;
    public List<ChartDraw> mainChildDraws;
    public float selectedLineWidth;
    /**
     * Keeps up to five gradients keyed by colours and main-rect extent; it is emptied on detach.
     */
    public final ChartCache gradientCache;
    public ChartRenderContext.CrossMoveListener crossMoveListener;
    public boolean timerEnabled;
    public final Rect textBoundsRect;
    public boolean lightTheme;
    /**
     * Set on ACTION_DOWN only when the finger lands on a TP or SL tag that is already selected.
     * While it is set, moves drag the tag instead of scrolling or moving the cross line.
     */
    public boolean tpSlTouched;
    /**
     * True once a move has started a TP/SL drag; onDraw then draws the pending tag. Release does
     * not clear it: a later ACTION_DOWN away from the tags or resetTpSlSelection does.
     */
    public boolean tpSlDragging;
    public boolean positionSelected;
    public boolean tpSelected;
    public boolean slSelected;
    /**
     * Which tag a drag came from, set by handleTap: 0 for take-profit, 1 for stop-loss. It is
     * passed on as is in onDragReleased.
     */
    public int dragLineType;
    /**
     * Main-looper handler that performs the real invalidate. A regular invalidate queues message 0
     * after dropping any pending timer message 1, and the timer queues 1 after dropping any
     * pending 0. So at most one redraw request of each kind is queued.
     */
    public final Handler handler;
    public final ScheduledExecutorService timerExecutor;
    public final Runnable timerRunnable;
    public Paint logoPaint;
    public int logoHeight;
    public int logoWidth;
    public int logoMargin;
    public int logoStartX;
    public int logoGap;
    public int logoMarginEnd;
    public float logoMarginBottom;
    /**
     * Screen-x and entry pairs for the visible candles, rebuilt on every drawChart pass. Renderers
     * read it through getPointList.
     */
    public List<Pair<Float, IndicatorEntry>> pointList;
    /**
     * These rects are taken from ShapePool once and then kept, not recycled. They record where the
     * position, TP and SL tags were last drawn, and the touch tests use them.
     */
    public RectF positionRect;
    public float positionLineOffset;
    public RectF tpRect;
    public RectF slRect;
    public RectF tpCancelRect;
    public RectF slCancelRect;
    public int tpColor;
    public int sellLineColor;
    public int buyLineColor;
    public int slColor;
    public int dotFillColor;
    public int positionTextColor;
    public int priceTagTextColor;
    public int tpSlTextColor;
    /**
     * Width of the TP or SL tag at the moment it was tapped, recorded in handleTap.
     */
    public float lastTagWidth;
    /**
     * Cached advance widths of the "B" and "S" marker letters; zero means the width has not been
     * measured yet.
     */
    public float bWidth;
    public float sWidth;
    public final ChartCache crossTextWidthCache;
    /**
     * Cached text heights; a negative value marks them stale, and the text-size setters reset them
     * to -1.
     */
    public float selectedTextHeightCache;
    public float priceTextHeightCache;
    /**
     * Shared scratch object that every font-metrics lookup overwrites. Read its fields right after
     * the getFontMetrics call that filled them.
     */
    public final Paint.FontMetrics fontMetrics;
    public final ChartCache priceTextWidthCache;
    public final ChartCache timeTextWidthCache;
    public float textBaselineCache;
    public float legendOffsetY;
    public int logoOffset;
    /**
     * Formatted price strings keyed by boxed float value; formatValue empties it whenever the
     * digit count changes.
     */
    public final ChartCache formatCache;
    /**
     * Data-space x under the pinch focus, captured when a scale gesture starts so the same data
     * point can be held under the fingers.
     */
    public float scaleFocusDataX;
    /**
     * Index and price of the highest high and lowest low among the visible candles, found by
     * computeValueRange for drawMaxAndMin.
     */
    public int highIndex;
    public int lowIndex;
    public float highPrice;
    public float lowPrice;
    public DateFormat dateFormat;
    /**
     * Whether the last cross-line move happened on the left half of the view. It is passed to
     * crossMoveListener so an info panel can be placed on the other side.
     */
    public boolean selectedOnLeft;
    public List<OrderRecordEntity> orderRecordEntityList;
    public String headerText;
    public String footerText;

    public BaseKChartView(Context context) {
        this(context, null);
    }

    /**
     * Reference price for the cross-line percentage: the explicit currentPrice if set, otherwise
     * the close of the last candle, otherwise 0. Callers treat 0 as "no percentage".
     */
    private float getCurrentPrice() {
        Float price = currentPrice;
        if (price != null) {
            return price;
        }
        IndicatorEntry item = (IndicatorEntry) getItem(itemCount - 1);
        if (item == null) {
            return 0.0F;
        }
        return item.getClosePrice();
    }

    /**
     * Largest allowed translateX: the first candle can move half a candle pitch to the right of
     * the left edge.
     */
    private float getMaxTranslateX() {
        return itemWidth / 2.0F;
    }

    /**
     * Smallest translateX, which places the newest candle half a pitch inside the right edge.
     * Example: contentWidth 800, chartWidth 400, scale 1, itemWidth 8 gives -800 + 400 - 4 = -404,
     * and the last candle lands at (800 - 404) * 1 = 396, four pixels from the edge.
     */
    private float getMinTranslateX() {
        return -contentWidth + chartWidth / scale - itemWidth / 2.0F;
    }

    /**
     * Toggles one of the three tags: 0 position, 1 take-profit, 2 stop-loss. The other two are
     * cleared, so at most one is selected at a time.
     */
    private void setLineViewSelected(int position) {
        switch (position) {
            case 0:
                positionSelected = !positionSelected;
                tpSelected = false;
                slSelected = false;
                break;
            case 1:
                tpSelected = !tpSelected;
                positionSelected = false;
                slSelected = false;
                break;
            case 2:
                slSelected = !slSelected;
                positionSelected = false;
                tpSelected = false;
                break;
            default:
                break;
        }
    }

    /**
     * After the adapter has put count older candles before the current ones, this moves the scroll
     * offset by their scaled width so the candles on screen stay put.
     */
    private void setScrollXForMore(int count) {
        if (count == 0) {
            return;
        }
        setOffsetX(scrollXForIndex(count));
    }

    private void setStartIndex(int index) {
        startIndex = index;
    }

    private void setStopIndex(int index) {
        stopIndex = index;
    }

    private void setTextTypeFace(Paint paint) {
        if (paint != null) {
            Typeface typeface = customTypeface;
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }

    /**
     * Scroll offset 0 means the newest candle sits at the right edge, and larger offsets move
     * translateX up to reveal older data. Example: with the minimum of -404 above, a scroll offset
     * of 404 gives translateX 0, the first candle at the left edge.
     */
    private void setTranslateXFromScrollX(int scrollX) {
        translateX = scrollX + getMinTranslateX();
    }

    /**
     * Memoised width of a time label in timeTextPaint; an empty or null label measures 0.
     */
    public final float getTimeTextWidth(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0.0F;
        }
        Float width = (Float) timeTextWidthCache.get(text);
        if (width == null) {
            width = timeTextPaint.measureText(text);
            timeTextWidthCache.put(text, width);
        }
        return width;
    }

    /**
     * Rebuilds the per-candle x table and content width from the adapter count. It then applies
     * any scroll adjustment the KLineAdapter has queued and recomputes translateX. Load-more and
     * index-offset counters are read and then zeroed, so each adjustment is applied once. A
     * load-more count of Integer.MAX_VALUE jumps to the newest data instead of shifting. With no
     * data, only the scroll is reset to the overscroll position.
     */
    public void updateDataSet() {
        int count;
        if (adapter != null) {
            count = adapter.getCount();
        } else {
            count = 0;
        }
        itemCount = count;
        if (count != 0) {
            contentWidth = (count - 1) * itemWidth;
            if (candleXs == null || candleXs.length != count) {
                candleXs = new float[count];
            }
            for (int i = 0; i < itemCount; i++) {
                candleXs[i] = i * itemWidth;
            }
            clampScrollX();
            // Only a KLineAdapter carries the load-more and index-offset counters; any other
            // adapter keeps whatever scroll clampScrollX left.
            if (adapter instanceof KLineAdapter) {
                KLineAdapter kLineAdapter = (KLineAdapter) adapter;
                int loadMoreCount = kLineAdapter.getLoadMoreCount();
                int indexOffset = kLineAdapter.getIndexOffset();
                kLineAdapter.setLoadMoreCount(0);
                kLineAdapter.setIndexOffset(0);
                if (loadMoreCount != Integer.MAX_VALUE) {
                    setScrollXForMore(loadMoreCount);
                    shiftScaleFocusIndex(indexOffset);
                } else {
                    resetScrollToEnd();
                }
            }
            setTranslateXFromScrollX(scrollOffsetX);
        } else {
            setScrollX((int) (overScrollOffset / scale));
        }
        invalidate();
    }

    /**
     * Stops any fling in progress, then returns to the newest-data position, leaving the
     * over-scroll blank space on the right.
     */
    public void resetScroll() {
        scroller.forceFinished(true);
        setScrollX((int) (overScrollOffset / scale));
    }

    /**
     * Runs after drawChart has restored the canvas, so overlays draw in plain screen coordinates.
     * The order is main renderer, then main-area overlays, then sub-panels.
     */
    public final void drawOverlays(Canvas canvas) {
        if (mainDraw != null) {
            mainDraw.drawOverlay(canvas, this);
        }
        if (!mainChildDraws.isEmpty()) {
            for (ChartDraw draw : mainChildDraws) {
                draw.drawOverlay(canvas, this);
            }
        }
        if (!childDraws.isEmpty()) {
            for (IndicatorRenderer childDraw : childDraws) {
                childDraw.drawOverlay(canvas, this);
            }
        }
    }

    /**
     * The stored renderer is cast to IndicatorRenderer, so passing any other ChartDraw fails here
     * with a ClassCastException.
     */
    public void addChildDraw(KlineIndicator key, ChartDraw childDraw) {
        childDrawMap.put(key, (IndicatorRenderer) childDraw);
    }

    public final void clearBackgroundCache() {
        shadowPaint = null;
    }

    public void addMainChildDraw(KlineIndicator key, ChartDraw childDraw) {
        mainChildDrawMap.put(key, childDraw);
    }

    /**
     * Reports the visible window to the listeners. With more than one candle it passes both edge
     * positions and the first visible candle's timestamp; with one or none, start and stop share
     * the start x. The index arguments for max and min are always 0, and any exception, such as an
     * item that is not a KLineEntity, is printed and dropped.
     */
    public void notifyCrossPosition(boolean notify) {
        try {
            if (itemCount > 1) {
                int start = startIndex;
                float startX = xToScreen(getXByIndex(start));
                float stopX = xToScreen(getXByIndex(stopIndex));
                KLineEntity entity = (KLineEntity) getItem(start);
                if (notify) {
                    onScreenScrollChanged(startIndex, stopIndex, entity.timestamp);
                }
                MkChartRectListener listener = mkChartRectListener;
                if (listener == null) {
                    return;
                }
                listener.onChartRect(0L, maxValue, 0L, minValue, startIndex, startX, stopIndex, stopX);
            } else {
                if (mkChartRectListener == null) {
                    return;
                }
                float x = xToScreen(getXByIndex(startIndex));
                mkChartRectListener.onChartRect(0L, maxValue, 0L, minValue, startIndex, x, stopIndex, x);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a timestamp to the visible candle whose period contains it. datetimes must be ascending
     * and must cover startIndex..stopIndex. Example: times [100, 160, 220] and time 170 give
     * binarySearch -3, then offset 1, the 160 candle. A time before 100 gives offset -1, which is
     * clamped up to startIndex; later times are clamped down to stopIndex.
     */
    public final int getIndexByTime(long time) {
        long[] times = datetimes;
        if (times == null) {
            return -1;
        }
        int found = Arrays.binarySearch(times, time);
        // not found: take the candle just before the insertion point
        int offset = found < 0 ? -found - 2 : found;
        int start = startIndex;
        return Math.min(Math.max(offset + start, start), stopIndex);
    }

    /**
     * Fills four flat segment arrays for drawLines and reallocates an array only when its size
     * changes. Rows are spaced over mainRect and columns over chartWidth. Example: gridRows 4
     * makes 5 horizontal lines, so 20 floats. Panels get top and bottom borders plus the inner
     * columns 1..gridColumns-1: with 4 columns and 2 panels that is 3 * 2 segments, 24 floats.
     * gridRows and gridColumns must be at least 1, which their setters enforce.
     */
    public final void computeGridLines() {
        float rowHeight = (float) mainRect.height() / gridRows;
        int hFloatCount = (gridRows + 1) * 4;
        if (gridHLines == null || gridHLines.length != hFloatCount) {
            gridHLines = new float[hFloatCount];
        }
        int index = 0;
        for (int row = 0; row <= gridRows; row++) {
            float y = row * rowHeight + mainRect.top;
            gridHLines[index] = 0.0F;
            gridHLines[index + 1] = y;
            gridHLines[index + 2] = chartWidth;
            gridHLines[index + 3] = y;
            index += 4;
        }
        float colWidth = (float) chartWidth / gridColumns;
        int vFloatCount = (gridColumns + 1) * 4;
        if (gridVLines == null || gridVLines.length != vFloatCount) {
            gridVLines = new float[vFloatCount];
        }
        int vIndex = 0;
        for (int col = 0; col <= gridColumns; col++) {
            float x = col * colWidth;
            gridVLines[vIndex] = x;
            gridVLines[vIndex + 1] = 0.0F;
            gridVLines[vIndex + 2] = x;
            gridVLines[vIndex + 3] = mainRect.bottom;
            vIndex += 4;
        }
        int childCount = childDraws.size();
        int childHFloatCount = childCount * 8;
        if (childGridLines == null || childGridLines.length != childHFloatCount) {
            childGridLines = new float[childHFloatCount];
        }
        int childHIndex = 0;
        for (int i = 0; i < childCount; i++) {
            Rect rect = childDraws.get(i).rect;
            childGridLines[childHIndex] = 0.0F;
            childGridLines[childHIndex + 1] = rect.bottom;
            childGridLines[childHIndex + 2] = chartWidth;
            childGridLines[childHIndex + 3] = rect.bottom;
            childGridLines[childHIndex + 4] = 0.0F;
            childGridLines[childHIndex + 5] = rect.top;
            childGridLines[childHIndex + 6] = chartWidth;
            childGridLines[childHIndex + 7] = rect.top;
            childHIndex += 8;
        }
        int childVFloatCount = (gridColumns - 1) * childCount * 4;
        if (childGridVLines == null || childGridVLines.length != childVFloatCount) {
            childGridVLines = new float[childVFloatCount];
        }
        int childVIndex = 0;
        for (int col = 1; col < gridColumns; col++) {
            for (int i = 0; i < childCount; i++) {
                Rect rect = childDraws.get(i).rect;
                float x = col * colWidth;
                childGridVLines[childVIndex] = x;
                childGridVLines[childVIndex + 1] = rect.top;
                childGridVLines[childVIndex + 2] = x;
                childGridVLines[childVIndex + 3] = rect.bottom;
                childVIndex += 4;
            }
        }
    }

    /**
     * Converts a screen x to data space, takes the nearest candle and clamps it to the visible
     * window. If candleXs does not match itemCount, it returns the previous selection unchanged.
     */
    public int getIndexByX(float screenX) {
        float[] xs = candleXs;
        if (xs != null && itemCount == xs.length) {
            int index = getNearestIndex(screenToX(screenX));
            if (index < startIndex) {
                index = startIndex;
            }
            return index > stopIndex ? stopIndex : index;
        }
        return selectedIndex;
    }

    /**
     * Records screen positions for line-style renderers. At the first visible index it also adds
     * the preceding candle, so a line enters from the left edge instead of starting at the first
     * visible point.
     */
    public final void addPointPair(IndicatorEntry previous, IndicatorEntry current, float lastX, float lastScreenX, float currentX, float currentScreenX, int position) {
        if (position == startIndex) {
            pointList.add(new Pair<>(lastScreenX, previous));
        }
        pointList.add(new Pair<>(currentScreenX, current));
    }

    /**
     * Finds the visible window from the screen edges and scans it for the high and low candles,
     * the main value range and each panel's range. It pads the main range by 5% per side and
     * derives every vertical scale. Float.MIN_VALUE is the smallest positive float, so highPrice
     * and maxValue start just above zero.
     */
    public final void computeValueRange() {
        if (!isCrossLineShown()) {
            selectedIndex = -1;
        }
        highPrice = Float.MIN_VALUE;
        lowPrice = Float.MAX_VALUE;
        maxValue = Float.MIN_VALUE;
        minValue = Float.MAX_VALUE;
        if (!childDraws.isEmpty()) {
            for (IndicatorRenderer childDraw : childDraws) {
                childDraw.minValue = Float.MAX_VALUE;
                childDraw.maxValue = -Float.MAX_VALUE;
            }
        }
        // Both edges go through getNearestIndex, so the window can include a candle whose centre
        // lies up to half a pitch outside the view.
        setStartIndex(getNearestIndex(screenToX(0.0F)));
        setStopIndex(getNearestIndex(screenToX(chartWidth)));
        for (int i = startIndex; i <= stopIndex; i++) {
            IndicatorEntry item = (IndicatorEntry) getItem(i);
            if (item != null) {
                if (mainDraw != null) {
                    float itemHigh = item.getHighPrice();
                    float itemLow = item.getLowPrice();
                    if (highPrice < itemHigh) {
                        highPrice = itemHigh;
                        highIndex = i;
                    }
                    if (lowPrice > itemLow) {
                        lowPrice = itemLow;
                        lowIndex = i;
                    }
                    maxValue = Math.max(maxValue, mainDraw.getMaxValue(item, i));
                    minValue = Math.min(minValue, mainDraw.getMinValue(item, i));
                    if (!mainChildDraws.isEmpty()) {
                        for (ChartDraw draw : mainChildDraws) {
                            maxValue = Math.max(maxValue, draw.getMaxValue(item, i));
                            minValue = Math.min(minValue, draw.getMinValue(item, i));
                        }
                    }
                }
                if (!childDraws.isEmpty()) {
                    for (IndicatorRenderer childDraw : childDraws) {
                        childDraw.minValue = Math.min(childDraw.minValue, childDraw.getMinValue(item, i));
                        childDraw.maxValue = Math.max(childDraw.maxValue, childDraw.getMaxValue(item, i));
                    }
                }
            }
        }
        float max = maxValue;
        float min = minValue;
        // Example: max 110 and min 100 pad by 0.5 to 110.5..99.5. A flat 100 pads by 5 to 105..95.
        // A flat 0 pads by nothing, leaving a zero range that makes mainScaleY infinite.
        isFlatRange = max == min;
        float padding = (isFlatRange ? max : max - min) * 0.05F;
        maxValue = max + padding;
        minValue = min - padding;
        mainScaleY = mainRect.height() * 1.0F / (maxValue - minValue);
        if (!childDraws.isEmpty()) {
            for (IndicatorRenderer childDraw : childDraws) {
                // The panel's usable height excludes the valueHeight strip at its top, so the
                // panel maximum plots valueHeight pixels below the panel's top edge.
                childDraw.scaleY = (childDraw.rect.height() - valueHeight) * 1.0F / (childDraw.maxValue - childDraw.minValue);
            }
        }
        // During the intro animation only the first part of the window is drawn. Example: start
        // 10, stop 60, animated value 0.4 gives stopIndex 30.
        if (animator.isRunning()) {
            float value = (Float) animator.getAnimatedValue();
            int start = startIndex;
            stopIndex = start + Math.round(value * (stopIndex - start));
        }
        notifyCrossPosition(true);
    }

    /**
     * Copies the visible candles' timestamps into datetimes, reusing the array when the window
     * size is unchanged. It relies on every visible item being a non-null KLineEntity. An empty or
     * inverted window clears the array, and getIndexByTime then returns -1.
     */
    public final void updateDatetimeArray() {
        int start = startIndex;
        int count = stopIndex - start + 1;
        if (count <= 0) {
            datetimes = null;
            return;
        }
        if (datetimes == null || datetimes.length != count) {
            datetimes = new long[count];
        }
        for (int i = start; i <= stopIndex; i++) {
            datetimes[i - startIndex] = ((KLineEntity) getItem(i)).getDatetimeLong();
        }
    }

    /**
     * Deselects the position, TP and SL tags together and schedules a repaint.
     */
    public final void resetLineViewSelection() {
        positionSelected = false;
        tpSelected = false;
        slSelected = false;
        invalidate();
    }

    public void resetTpSlSelection() {
        tpSlTouched = false;
        tpSlDragging = false;
        invalidate();
    }

    /**
     * Keeps a captured pinch-focus index pointing at the same candle after items are inserted. A
     * value of 0 means no focus has been captured and is left alone.
     */
    public final void shiftScaleFocusIndex(int offset) {
        if (offset == 0) {
            return;
        }
        if (scaleFocusIndex != 0) {
            scaleFocusIndex = scaleFocusIndex - offset;
        }
    }

    /**
     * The scroll position for the newest data. Because the offset is negative, the last candle
     * ends overScrollRange pixels further left, leaving that much blank space on the right.
     */
    public void resetScrollToEnd() {
        setScrollX((int) (overScrollOffset / scale));
    }

    public void notifyCurrentPricePosition() {
        PricePositionListener listener = currentPricePositionListener;
        if (listener != null) {
            listener.onCurrentPricePosition(currentPriceX, currentPriceY);
        }
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    /**
     * Converts dp to whole pixels, rounding to nearest. Example: 2 dp at density 2.75 is 5.5, plus
     * 0.5 gives 6.
     */
    public int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Inverse of screenToX. Example: translateX -404 and scale 2 put data x 800 at screen x 792.
     */
    public float xToScreen(float x) {
        return (x + translateX) * scale;
    }

    /**
     * Draws the buy and sell reference lines, each with a bordered price box at the right. A line
     * whose price falls outside the padded range is skipped. The buy box sits above its line (box
     * bottom at y) and the sell box below (box top at y), so the two stay readable when the prices
     * are close. Each dashed line runs from the left of the main area to its box. The pooled rect
     * and path are returned at the end.
     */
    public final void drawTipLines(Canvas canvas) {
        if (!showBuyLine && !showSellLine) {
            return;
        }
        float padding = ChartMetrics.smallGap();
        float radius = ChartMetrics.cornerRadius();
        float marginRight = ChartMetrics.priceLabelMarginRight();
        RectF rect = ShapePool.obtainRect();
        Path path = ShapePool.obtainPath();
        if (showBuyLine && !(buyPrice > maxValue || buyPrice < minValue)) {
            String text = formatValue(buyPrice);
            float y = getMainY(buyPrice);
            priceLabelPaint.setColor(buyLineColor);
            priceLabelPaint.getTextBounds(text, 0, text.length(), textBoundsRect);
            float inset = padding * 2.0F;
            float left = getWidth() - marginRight - textBoundsRect.width() - inset;
            // Normally the box is inset marginRight from the view edge. If an earlier pass has
            // moved rightEdgeX in, the box moves left of that edge instead of overlapping it.
            if (rightEdgeX != getWidth()) {
                left = rightEdgeX - ChartMetrics.priceLabelGap() - textBoundsRect.width() - inset;
            }
            rect.set(left, y - textBoundsRect.height() - inset, textBoundsRect.width() + left + inset, y);
            priceBoxPaint.setColor(buyPriceTextBgColor);
            priceBoxPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, radius, radius, priceBoxPaint);
            priceBoxPaint.setColor(buyLineColor);
            priceBoxPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rect, radius, radius, priceBoxPaint);
            canvas.drawText(text, rect.left + padding, rect.bottom - padding, priceLabelPaint);
            buySellLinePaint.setColor(buyLineColor);
            path.reset();
            path.moveTo(mainRect.left, y);
            path.lineTo(left, y);
            canvas.drawPath(path, buySellLinePaint);
        }
        if (showSellLine && !(sellPrice > maxValue || sellPrice < minValue)) {
            String text = formatValue(sellPrice);
            float y = getMainY(sellPrice);
            priceLabelPaint.setColor(sellLineColor);
            priceLabelPaint.getTextBounds(text, 0, text.length(), textBoundsRect);
            float inset = 2.0F * padding;
            float left = getWidth() - marginRight - textBoundsRect.width() - inset;
            if (rightEdgeX != getWidth()) {
                left = rightEdgeX - ChartMetrics.priceLabelGap() - textBoundsRect.width() - inset;
            }
            rect.set(left, y, textBoundsRect.width() + left + inset, textBoundsRect.height() + y + inset);
            priceBoxPaint.setColor(buyPriceTextBgColor);
            priceBoxPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, radius, radius, priceBoxPaint);
            priceBoxPaint.setColor(sellLineColor);
            priceBoxPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rect, radius, radius, priceBoxPaint);
            canvas.drawText(text, rect.left + padding, rect.bottom - padding, priceLabelPaint);
            buySellLinePaint.setColor(sellLineColor);
            path.reset();
            path.moveTo(mainRect.left, y);
            path.lineTo(left, y);
            canvas.drawPath(path, buySellLinePaint);
        }
        ShapePool.recyclePath(path);
        ShapePool.recycleRect(rect);
    }

    public float screenToX(float screenX) {
        return -translateX + screenX / scale;
    }

    /**
     * Rebuilds the grid geometry on every frame, since panel rects and the view size can change
     * between frames. It also draws one extra line along the very top of the view.
     */
    public final void drawGrid(Canvas canvas) {
        computeGridLines();
        canvas.drawLine(0.0F, 0.0F, chartWidth, 0.0F, gridPaint);
        canvas.drawLines(gridHLines, gridPaint);
        canvas.drawLines(childGridLines, gridPaint);
        canvas.drawLines(gridVLines, gridPaint);
        canvas.drawLines(childGridVLines, gridPaint);
    }

    /**
     * Renders every visible candle with the canvas translated and scaled horizontally only.
     * Renderers get data-space x values but screen-space y from getMainY, and they also receive
     * the matching screen x. Each renderer runs drawBefore, then one drawTranslated per candle
     * with the preceding candle, then drawAfter, in the order main, overlays, panels. The cross
     * line is drawn last inside the same transform.
     */
    public final void drawChart(Canvas canvas) {
        canvas.save();
        canvas.translate(translateX * scale, 0.0F);
        canvas.scale(scale, 1.0F);
        if (mainDraw != null) {
            mainDraw.drawBefore(canvas, this);
        }
        if (!mainChildDraws.isEmpty()) {
            for (ChartDraw draw : mainChildDraws) {
                draw.drawBefore(canvas, this);
            }
        }
        if (!childDraws.isEmpty()) {
            for (IndicatorRenderer childDraw : childDraws) {
                childDraw.drawBefore(canvas, this);
            }
        }
        pointList.clear();
        for (int i = startIndex; i <= stopIndex; i++) {
            KLineEntity current = (KLineEntity) getItem(i);
            if (current != null) {
                float currentX = getXByIndex(i);
                KLineEntity previous;
                // The first candle has no predecessor, so it is paired with itself and the segment
                // has zero length.
                if (i == 0) {
                    previous = current;
                } else {
                    previous = (KLineEntity) getItem(i - 1);
                }
                if (previous != null) {
                    float lastX;
                    if (i == 0) {
                        lastX = currentX;
                    } else {
                        lastX = getXByIndex(i - 1);
                    }
                    float currentScreenX = xToScreen(currentX);
                    float lastScreenX = xToScreen(lastX);
                    addPointPair(previous, current, lastX, lastScreenX, currentX, currentScreenX, i);
                    if (mainDraw != null) {
                        mainDraw.drawTranslated(previous, current, lastX, lastScreenX, currentX, currentScreenX, canvas, this, i);
                    }
                    if (!mainChildDraws.isEmpty()) {
                        for (ChartDraw draw : mainChildDraws) {
                            draw.drawTranslated(previous, current, lastX, lastScreenX, currentX, currentScreenX, canvas, this, i);
                        }
                    }
                    if (!childDraws.isEmpty()) {
                        for (IndicatorRenderer childDraw : childDraws) {
                            childDraw.drawTranslated(previous, current, lastX, lastScreenX, currentX, currentScreenX, canvas, this, i);
                        }
                    }
                }
            }
        }
        if (mainDraw != null) {
            mainDraw.drawAfter(canvas, this);
        }
        if (!mainChildDraws.isEmpty()) {
            for (ChartDraw draw : mainChildDraws) {
                draw.drawAfter(canvas, this);
            }
        }
        if (!childDraws.isEmpty()) {
            for (IndicatorRenderer childDraw : childDraws) {
                childDraw.drawAfter(canvas, this);
            }
        }
        if (crossLineEnabled && crossLineShown) {
            if (selectedIndex >= 0 && (IndicatorEntry) getItem(selectedIndex) != null) {
                float x = getXByIndex(selectedIndex);
                float y = clampSelectedY(selectedY);
                // The dash lengths are divided by scale before conversion, so the dashes keep a
                // steady on-screen length under the horizontal scale.
                selectedLinePaint.setStrokeWidth(selectLineWidth);
                selectedLinePaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(2.0F / scale), dpToPx(3.0F / scale)}, 0.0F));
                // Horizontal cross line in data space: from -translateX (the left screen edge)
                // across the chart width, minus the price-label margin, divided by scale.
                canvas.drawLine(-translateX, y, -translateX + (chartWidth - valueMarginRight) / scale, y, selectedLinePaint);
                // The vertical line's stroke is divided by scale so that after horizontal scaling
                // it keeps the configured width on screen.
                selectedLinePaint.setStrokeWidth(selectLineWidth / scale);
                selectedLinePaint.setPathEffect(new DashPathEffect(new float[]{ChartMetrics.cornerRadius(), ChartMetrics.smallGap()}, 0.0F));
                canvas.drawLine(x, 0.0F, x, getHeight(), selectedLinePaint);
                // While the cross line sits on the newest candle, listeners are notified on every
                // frame. Live updates to that candle then reach them without any touch movement.
                if (selectedIndex == itemCount - 1) {
                    Object item = getItem(selectedIndex);
                    if (item == null) {
                        return;
                    }
                    onCrossMoved(this, item, selectedIndex, true, selectedOnLeft, false);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Loads the logo drawable on every draw and needs it to be a BitmapDrawable. The logo is
     * placed logoStartX in from the main area's left and centred vertically logoMarginBottom above
     * its bottom. In full-screen-left mode it moves right by logoOffset plus the price margin.
     * Failures are printed and reported, and drawing carries on.
     */
    public final void drawLogo(Canvas canvas) {
        if (!showLogo) {
            return;
        }
        try {
            setTextTypeFace(logoPaint);
            logoPaint.setFilterBitmap(true);
            Drawable drawable = ContextCompat.getDrawable(getContext(), logoRes);
            if (drawable != null) {
                logoBitmap = ((BitmapDrawable) drawable).getBitmap();
                logoRect = new Rect(0, 0, logoBitmap.getWidth(), logoBitmap.getHeight());
                RectF dst = ShapePool.obtainRect();
                int left = mainRect.left;
                int bottom = mainRect.bottom;
                dst.set(logoStartX + left, bottom - logoHeight / 2 - logoMarginBottom, left + logoWidth + logoGap, bottom - logoMarginBottom + logoHeight / 2);
                if (fullScreenLeft) {
                    dst.offset(logoOffset + valueMarginRight, 0.0F);
                }
                canvas.drawBitmap(logoBitmap, logoRect, dst, logoPaint);
                ShapePool.recycleRect(dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(new Exception("BaseKChartView.drawLogo e" + e.getMessage()));
        }
    }

    /**
     * Marks the visible highest high and lowest low, but only when the main renderer is a
     * ChartDimens and both extremes were found as non-negative prices. The label text is Float's
     * default string conversion of the candle values, not formatValue.
     */
    public final void drawMaxAndMin(Canvas canvas) {
        if (mainDraw instanceof ChartDimens && itemCount > 0) {
            int high = highIndex;
            if (high >= 0 && lowIndex >= 0 && highPrice >= 0.0F && lowPrice >= 0.0F) {
                float highX = xToScreen(getXByIndex(high));
                float highY = getMainY(highPrice);
                float lowX = xToScreen(getXByIndex(lowIndex));
                float lowY = getMainY(lowPrice);
                KLineEntity lowItem = (KLineEntity) getItem(lowIndex);
                KLineEntity highItem = (KLineEntity) getItem(highIndex);
                if (lowItem != null && highItem != null) {
                    ((ChartDimens) mainDraw).drawMaxAndMin(canvas, chartWidth, highX, highY, lowX, lowY, "" + highItem.getHighPrice(), "" + lowItem.getLowPrice());
                }
            }
        }
    }

    /**
     * Fills a path with a vertical gradient from minuteStartColor at the main area's top to
     * minuteStopColor at its bottom. The gradient is reused from the cache while those four values
     * are unchanged.
     */
    public void drawFillPath(Canvas canvas, Paint paint, Path path) {
        int bottom = mainRect.bottom;
        // Cache key: both colours and the vertical extent, so a change to any of them builds a
        // new gradient.
        String cacheKey = minuteStartColor + "," + minuteStopColor + "," + mainRect.top + "," + bottom;
        LinearGradient gradient = (LinearGradient) gradientCache.get(cacheKey);
        if (gradient == null) {
            gradient = new LinearGradient(0.0F, mainRect.top, 0.0F, bottom, minuteStartColor, minuteStopColor, Shader.TileMode.CLAMP);
            gradientCache.put(cacheKey, gradient);
        }
        paint.setShader(gradient);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the temporary tag that follows a TP/SL drag. The tag is shown on the left as type,
     * profit text and currency, with a price box on the right and a dashed line between them.
     * Nothing is drawn without order data or when the main renderer is in line mode.
     */
    public final void drawPendingLine(Canvas canvas) {
        if (orderData == null) {
            return;
        }
        if (mainDraw instanceof ChartDimens && ((ChartDimens) mainDraw).isLineMode()) {
            return;
        }
        if (dragPrice > maxValue) {
            dragPrice = maxValue;
        }
        if (dragPrice < minValue) {
            dragPrice = minValue;
        }
        String dragText = tpSlDragText;
        String currencyType = orderData.getCurrencyType();
        boolean buy = orderData.isBuy();
        String typeLabel = "SL";
        int lineColor;
        // For a buy order, a price at or above the sell price counts as take-profit. For a sell
        // order, a price at or below the buy price counts. Example: buy order, sellPrice 100: a
        // drag to 102 shows "TP" and 98 shows "SL".
        if (buy) {
            if (!(dragPrice >= sellPrice)) {
                lineColor = slColor;
            } else {
                lineColor = tpColor;
                typeLabel = "TP";
            }
        } else if (!(dragPrice <= buyPrice)) {
            lineColor = slColor;
        } else {
            lineColor = tpColor;
            typeLabel = "TP";
        }
        float y = getMainY(dragPrice);
        float tagPadding = ChartMetrics.tagPadding();
        float tagPadV = ChartMetrics.cornerRadius();
        float tagRadius = ChartMetrics.cornerRadius();
        float strokeWidth = ChartMetrics.tagStrokeWidth();
        tagTextPaint.setColor(tpSlTextColor);
        String fullText = typeLabel + dragText + currencyType;
        tagTextPaint.getTextBounds(fullText, 0, fullText.length(), textBoundsRect);
        // tagHeight only grows, so every tag keeps the height of the tallest text measured so far
        // and tags stay the same size as their text changes.
        if (tagHeight <= 0) {
            tagHeight = textBoundsRect.height();
        } else {
            tagHeight = Math.max(tagHeight, textBoundsRect.height());
        }
        int tagWidth = textBoundsRect.width();
        tagTextPaint.getTextBounds(typeLabel, 0, typeLabel.length(), textBoundsRect);
        int typeWidth = textBoundsRect.width();
        tagTextPaint.getTextBounds(dragText, 0, dragText.length(), textBoundsRect);
        int dragTextWidth = textBoundsRect.width();
        RectF typeRect = ShapePool.obtainRect();
        // Tag width is the whole string plus six paddings. They cover the left and right insets,
        // the space on both sides of each divider, and the dividers' stroke.
        typeRect.set(ChartMetrics.tagStartX(), y - tagHeight * 0.5F - tagPadV, ChartMetrics.tagStartX() + tagWidth + 6.0F * tagPadding, tagHeight * 0.5F + y + tagPadV);
        tagFillPaint.setColor(lineColor);
        canvas.drawRoundRect(typeRect, tagRadius, tagRadius, tagFillPaint);
        tagBorderPaint.setColor(lineColor);
        canvas.drawRoundRect(typeRect, tagRadius, tagRadius, tagBorderPaint);
        float typeX = typeRect.left + tagPadding;
        tagTextPaint.setColor(-1);
        canvas.drawText(typeLabel, typeX, getBaselineY(tagTextPaint, typeRect.centerY()), tagTextPaint);
        float firstDividerX = typeX + (typeWidth + tagPadding);
        // The dividers are drawn with tagTextPaint, so they take the current text colour.
        canvas.drawLine(firstDividerX, typeRect.top, firstDividerX, typeRect.bottom, tagTextPaint);
        float gap = strokeWidth + tagPadding;
        float dragTextX = firstDividerX + gap;
        canvas.drawText(dragText, dragTextX, getBaselineY(tagTextPaint, typeRect.centerY()), tagTextPaint);
        float secondDividerX = dragTextX + (dragTextWidth + tagPadding);
        canvas.drawLine(secondDividerX, typeRect.top, secondDividerX, typeRect.bottom, tagTextPaint);
        canvas.drawText(currencyType, secondDividerX + gap, getBaselineY(tagTextPaint, typeRect.centerY()), tagTextPaint);
        tagTextPaint.setColor(priceTagTextColor);
        String priceText = formatValue(dragPrice);
        tagTextPaint.getTextBounds(priceText, 0, priceText.length(), textBoundsRect);
        tagFillPaint.setColor(lineColor);
        float inset = 2.0F * tagPadding;
        float boxLeft = getWidth() - valueMarginRight - textBoundsRect.width() - inset;
        RectF priceRect = ShapePool.obtainRect();
        priceRect.set(boxLeft, y - tagHeight * 0.5F - tagPadV, textBoundsRect.width() + boxLeft + inset, tagHeight * 0.5F + y + tagPadV);
        canvas.drawRoundRect(priceRect, tagRadius, tagRadius, tagFillPaint);
        canvas.drawText(priceText, priceRect.left + tagPadding, priceRect.bottom - tagPadV, tagTextPaint);
        tagBorderPaint.setColor(dotFillColor);
        // A small ring just left of the price box marks the drag handle; the dashed line starts
        // half a marker width further left.
        canvas.drawCircle(priceRect.left - ChartMetrics.smallGap(), priceRect.centerY(), ChartMetrics.smallGap(), tagBorderPaint);
        Path linePath = ShapePool.obtainPath();
        linePath.moveTo(priceRect.left - ChartMetrics.markerHalfWidth(), y);
        linePath.lineTo(typeRect.right, y);
        tpSlLinePaint.setColor(lineColor);
        canvas.drawPath(linePath, tpSlLinePaint);
        ShapePool.recyclePath(linePath);
        ShapePool.recycleRect(typeRect);
        ShapePool.recycleRect(priceRect);
    }

    /**
     * Draws a "B" badge under the low of the candle that contains each buy record's time, and an
     * "S" badge over the high for other records. Each badge has a small arrow toward the candle.
     * Only records between the first visible candle's time and the last visible one's time are
     * drawn. When the window reaches the newest candle, the upper bound is open-ended so fresh
     * records still show. The badge paints come from mainDraw, which must be a ChartDimens here.
     */
    public final void drawOrderRecords(Canvas canvas) {
        if (showOrder && !orderRecordEntityList.isEmpty()) {
            KLineEntity first = (KLineEntity) adapter.getItem(startIndex);
            long endTime = stopIndex + 1 < adapter.getCount() ? ((KLineEntity) adapter.getItem(stopIndex)).getDatetimeLong()
                    : Long.MAX_VALUE;
            // getIndexByTime searches datetimes, so it is refreshed for the current window before
            // any record is looked up.
            updateDatetimeArray();
            for (OrderRecordEntity record : orderRecordEntityList) {
                long time = record.getTime();
                if (time >= first.getDatetimeLong() && time <= endTime) {
                    int index = getIndexByTime(time);
                    if (index == -1) {
                        continue;
                    }
                    KLineEntity entity = (KLineEntity) adapter.getItem(index);
                    float high = entity.high;
                    float low = entity.low;
                    float highY = getMainY(high);
                    float lowY = getMainY(low);
                    float x = xToScreen(getXByIndex(index));
                    int radius = ChartMetrics.cornerRadius();
                    if (record.isBuy()) {
                        float halfWidth = ChartMetrics.markerHalfWidth();
                        RectF rect = ShapePool.obtainRect();
                        // The badge box starts markerOffset below the low's y and is two
                        // half-widths tall; the arrow tip rises smallGap above its top edge.
                        rect.set(x - halfWidth, ChartMetrics.markerOffset() + lowY, x + halfWidth, lowY + ChartMetrics.markerOffset() + halfWidth * 2.0F);
                        float centerX = rect.centerX();
                        Path path = ShapePool.obtainPath();
                        float arrowHalf = halfWidth / 2.0F;
                        path.moveTo(centerX - arrowHalf, rect.top + 0.5F);
                        path.lineTo(arrowHalf + centerX, rect.top + 0.5F);
                        path.lineTo(centerX, rect.top - ChartMetrics.smallGap());
                        path.close();
                        canvas.drawPath(path, ((ChartDimens) mainDraw).buyPaint);
                        float cornerRadius = radius;
                        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, ((ChartDimens) mainDraw).buyPaint);
                        canvas.drawText("B", centerX - getBsTextWidth("B") * 0.5F, getBaselineY(buySellTextPaint, rect.centerY()), buySellTextPaint);
                        ShapePool.recyclePath(path);
                        ShapePool.recycleRect(rect);
                        continue;
                    }
                    float halfWidth = ChartMetrics.markerHalfWidth();
                    RectF rect = ShapePool.obtainRect();
                    // Mirror image of the buy badge: the box ends markerOffset above the high's y
                    // and the arrow points down toward the candle.
                    rect.set(x - halfWidth, highY - ChartMetrics.markerOffset() - halfWidth * 2.0F, x + halfWidth, highY - ChartMetrics.markerOffset());
                    float centerX = rect.centerX();
                    Path path = ShapePool.obtainPath();
                    float arrowHalf = halfWidth / 2.0F;
                    path.moveTo(centerX - arrowHalf, rect.bottom - 0.5F);
                    path.lineTo(arrowHalf + centerX, rect.bottom - 0.5F);
                    path.lineTo(centerX, rect.bottom + ChartMetrics.smallGap());
                    path.close();
                    canvas.drawPath(path, ((ChartDimens) mainDraw).sellPaint);
                    float cornerRadius = radius;
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, ((ChartDimens) mainDraw).sellPaint);
                    canvas.drawText("S", centerX - getBsTextWidth("S") * 0.5F, getBaselineY(buySellTextPaint, rect.centerY()), buySellTextPaint);
                    ShapePool.recyclePath(path);
                    ShapePool.recycleRect(rect);
                }
            }
        }
    }

    /**
     * Draws the open-position tag (side, volume, profit) and its price box, joined by a dashed
     * line at the open price. It shows only when enabled, with order data present and the main
     * renderer not in line mode. Unlike the TP and SL tags, it needs the open price inside the
     * visible candles' actual low..high span, not the padded range.
     */
    public final void drawPositionLine(Canvas canvas) {
        if (mainDraw instanceof ChartDimens && ((ChartDimens) mainDraw).isLineMode()) {
            return;
        }
        if (!drawPositionLine) {
            return;
        }
        OrderData order = orderData;
        if (order == null) {
            return;
        }
        float openPrice = order.getOpenPrice();
        if (!(openPrice > highPrice) && !(openPrice < lowPrice)) {
            float y = getMainY(openPrice);
            float tagPadding = ChartMetrics.tagPadding();
            float tagPadV = ChartMetrics.cornerRadius();
            float tagRadius = ChartMetrics.cornerRadius();
            float strokeWidth = ChartMetrics.tagStrokeWidth();
            boolean isBuy = orderData.isBuy();
            // Buy positions use the take-profit colour and sell positions the stop-loss colour for
            // the whole tag.
            int positionColor = isBuy ? tpColor : slColor;
            String positionStr;
            if (isBuy) {
                positionStr = "BUY";
            } else {
                positionStr = "SELL";
            }
            String volumeText = orderData.getVolume() + getContext().getString(R.string.lots);
            String profitText = orderData.getProfitUI();
            String fullText = positionStr + volumeText + profitText;
            tagTextPaint.getTextBounds(fullText, 0, fullText.length(), textBoundsRect);
            if (tagHeight <= 0) {
                tagHeight = textBoundsRect.height();
            } else {
                tagHeight = Math.max(tagHeight, textBoundsRect.height());
            }
            int positionWidth = textBoundsRect.width();
            tagTextPaint.getTextBounds(positionStr, 0, positionStr.length(), textBoundsRect);
            int positionTypeWidth = textBoundsRect.width();
            tagTextPaint.getTextBounds(volumeText, 0, volumeText.length(), textBoundsRect);
            int volumeWidth = textBoundsRect.width();
            if (positionRect == null) {
                positionRect = ShapePool.obtainRect();
            }
            positionRect.set(ChartMetrics.tagStartX(), y - tagHeight * 0.5F - tagPadV, ChartMetrics.tagStartX() + positionWidth + 6.0F * tagPadding, tagHeight * 0.5F + y + tagPadV);
            tagFillPaint.setColor(positionColor);
            canvas.drawRoundRect(positionRect, tagRadius, tagRadius, tagFillPaint);
            tagBorderPaint.setColor(positionColor);
            canvas.drawRoundRect(positionRect, tagRadius, tagRadius, tagBorderPaint);
            float positionX = positionRect.left + tagPadding;
            tagTextPaint.setColor(-1);
            canvas.drawText(positionStr, positionX, getBaselineY(tagTextPaint, positionRect.centerY()), tagTextPaint);
            float firstDividerX = positionX + (positionTypeWidth + tagPadding);
            RectF volumeRect = ShapePool.obtainRect();
            volumeRect.set(firstDividerX, positionRect.top, positionRect.right, positionRect.bottom);
            // When the tag is selected, the volume and profit section is filled with the side
            // colour. Otherwise it uses the alternate fixed fill, and the divider and text colours
            // switch with it.
            tagFillPaint.setColor(positionSelected ? positionColor : -1);
            canvas.drawRoundRect(volumeRect, tagRadius, tagRadius, tagFillPaint);
            orderLinePaint.setStrokeWidth(positionSelected ? strokeWidth : ChartMetrics.cornerRadius());
            orderLinePaint.setColor(positionSelected ? 1644167167 : positionColor);
            canvas.drawLine(firstDividerX, positionRect.top, firstDividerX, positionRect.bottom, orderLinePaint);
            tagTextPaint.setColor(positionSelected ? -1 : positionTextColor);
            float gap = strokeWidth + tagPadding;
            float volumeX = firstDividerX + gap;
            canvas.drawText(volumeText, volumeX, getBaselineY(tagTextPaint, positionRect.centerY()), tagTextPaint);
            orderLinePaint.setStrokeWidth(strokeWidth);
            float secondDividerX = volumeX + (volumeWidth + tagPadding);
            canvas.drawLine(secondDividerX, positionRect.top, secondDividerX, positionRect.bottom, orderLinePaint);
            canvas.drawText(profitText, secondDividerX + gap, getBaselineY(tagTextPaint, positionRect.centerY()), tagTextPaint);
            tagTextPaint.setColor(priceTagTextColor);
            // Uses String.valueOf rather than formatValue, so the price shows Float's default
            // digits rather than the configured digit count.
            String priceText = String.valueOf(openPrice);
            tagTextPaint.getTextBounds(priceText, 0, priceText.length(), textBoundsRect);
            tagFillPaint.setColor(positionColor);
            float inset = 2.0F * tagPadding;
            float boxLeft = getWidth() - valueMarginRight - textBoundsRect.width() - inset;
            // Moves the shared right edge in to this price box, so drawTipLines, when it runs
            // after this pass, keeps its labels clear of it.
            if (rightEdgeX > boxLeft) {
                rightEdgeX = boxLeft;
            }
            RectF priceRect = ShapePool.obtainRect();
            priceRect.set(boxLeft, y - textBoundsRect.height() * 0.5F - tagPadV, textBoundsRect.width() + boxLeft + inset, textBoundsRect.height() * 0.5F + y + tagPadV);
            canvas.drawRoundRect(priceRect, tagRadius, tagRadius, tagFillPaint);
            canvas.drawText(priceText, priceRect.left + tagPadding, getBaselineY(tagTextPaint, priceRect.centerY()), tagTextPaint);
            Path linePath = ShapePool.obtainPath();
            linePath.moveTo(priceRect.left, y);
            linePath.lineTo(positionRect.right, y);
            tpSlLinePaint.setColor(positionColor);
            canvas.drawPath(linePath, tpSlLinePaint);
            ShapePool.recycleRect(volumeRect);
            ShapePool.recycleRect(priceRect);
            ShapePool.recyclePath(linePath);
        }
    }

    /**
     * Draws the cross-line labels. In the main area, a two-line box at the right edge shows the
     * price under y and its percentage change from the reference price. In a sub-panel, it shows
     * that panel's value at y. In every case a date box sits under the selected candle, just below
     * the main area. The label's y is clamped so the box stays inside the view.
     */
    public final void drawCrossLine(Canvas canvas) {
        if (!crossLineEnabled) {
            return;
        }
        if (crossLineShown) {
            if (selectedIndex >= 0) {
                if ((IndicatorEntry) getItem(selectedIndex) == null) {
                    return;
                }
                float textHeight = getSelectedTextHeight();
                // y is clamped first, so a touch in the time-axis band just below the main area is
                // still treated as the main area's bottom.
                float y = clampSelectedY(selectedY);
                float value = getValueByY(y);
                float mainBottom = mainRect.bottom;
                String childText = "";
                float dateLeft = 0.0F;
                if (y <= mainBottom) {
                    String valueText;
                    if (mainDraw.getValueFormatter() != null) {
                        valueText = mainDraw.getValueFormatter().format(value);
                    } else {
                        valueText = formatValue(value);
                    }
                    // Example: reference 100 and value 102.5 give 0.025, so 2.5 goes to
                    // NumberUtils.format with a leading plus. A zero reference reports 0 instead
                    // of dividing by zero.
                    float price = getCurrentPrice();
                    double percent;
                    if (price == 0.0F) {
                        percent = 0.0;
                    } else {
                        percent = (value - price) / price;
                    }
                    String percentText = (percent > 0.0 ? "+" : "")
                            + NumberUtils.format(percent * 100.0, 2, false, "--") + "%";
                    float halfHeight = textHeight / 2.0F;
                    if (y + halfHeight > getHeight()) {
                        y = getHeight() - halfHeight;
                    } else if (y - textHeight <= 0.0F) {
                        y = textHeight;
                    }
                    crossTextPaint.getFontMetrics(fontMetrics);
                    float valueWidth = getCrossTextWidth(valueText);
                    float percentWidth = getCrossTextWidth(percentText);
                    float maxWidth = Math.max(valueWidth, percentWidth);
                    RectF rect = ShapePool.obtainRect();
                    // The box is twice the text height tall and centred on y, with the price line
                    // above y and the percentage below it.
                    rect.set(chartWidth - maxWidth - valueMarginRight - currentPriceMarginBorder * 2.0F, y - textHeight, chartWidth - valueMarginRight, y + textHeight);
                    canvas.drawRoundRect(rect, currentPriceBorderRadius, currentPriceBorderRadius, selectedBgPaint);
                    canvas.drawText(valueText, chartWidth - valueWidth - valueMarginRight - currentPriceMarginBorder, y - fontMetrics.descent, crossTextPaint);
                    canvas.drawText(percentText, chartWidth - percentWidth - valueMarginRight - currentPriceMarginBorder, y + Math.abs(fontMetrics.ascent), crossTextPaint);
                    ShapePool.recycleRect(rect);
                } else if (!childDraws.isEmpty()) {
                    for (IndicatorRenderer childDraw : childDraws) {
                        Rect childRect = childDraw.rect;
                        // The value comes from whichever panel contains y; if y is in the time
                        // band between panels and the main area, the text stays empty.
                        if (y > childRect.top && y <= childRect.bottom) {
                            childText = childDraw.getValueFormatter() != null ? childDraw.getValueFormatter().format(childDraw.getValueAt(y)) : formatValue(childDraw.getValueAt(y));
                        }
                    }
                    float halfHeight = textHeight / 2.0F;
                    if (y + halfHeight > getHeight()) {
                        y = getHeight() - halfHeight;
                    }
                    float textWidth = getCrossTextWidth(childText);
                    RectF rect = ShapePool.obtainRect();
                    rect.set(chartWidth - textWidth - valueMarginRight - currentPriceMarginBorder * 2.0F, y - halfHeight, chartWidth - valueMarginRight, halfHeight + y);
                    canvas.drawRoundRect(rect, currentPriceBorderRadius, currentPriceBorderRadius, selectedBgPaint);
                    canvas.drawText(childText, chartWidth - textWidth - valueMarginRight - currentPriceMarginBorder, getBaselineY(crossTextPaint, y), crossTextPaint);
                    ShapePool.recycleRect(rect);
                }
                String dateText = adapter.getDate(selectedIndex);
                float dateWidth = getCrossTextWidth(dateText);
                float x = xToScreen(getXByIndex(selectedIndex));
                float halfDateWidth = 0.5F * dateWidth;
                float left = x - halfDateWidth - currentPriceMarginBorder;
                float right = x + halfDateWidth + currentPriceMarginBorder;
                // A date box that would start left of the view is pinned at x = 0 and keeps its
                // full width; its text is still centred in the box.
                if (left < 0.0F) {
                    right = dateWidth + currentPriceMarginBorder;
                } else {
                    dateLeft = left;
                }
                RectF dateRect = ShapePool.obtainRect();
                int bottom = mainRect.bottom;
                dateRect.set(dateLeft, bottom, right, bottom + textHeight);
                canvas.drawRoundRect(dateRect, currentPriceBorderRadius, currentPriceBorderRadius, selectedBgPaint);
                canvas.drawText(dateText, dateRect.centerX() - halfDateWidth, getBaselineY(crossTextPaint, dateRect.centerY()), crossTextPaint);
                ShapePool.recycleRect(dateRect);
            }
        }
    }

    /**
     * Draws the stop-loss tag and price box at the order's stop-loss. The tag has an "SL" segment
     * and a volume segment, and a dashed line joins it to the box. When selected, a cancel icon
     * appears left of the price box and the line starts from it. slRect and slCancelRect stay set
     * after drawing, for the touch tests.
     */
    public final void drawStopLossLine(Canvas canvas) {
        if (orderData != null && showSlLine) {
            if (mainDraw instanceof ChartDimens && ((ChartDimens) mainDraw).isLineMode()) {
                return;
            }
            float stopLoss = orderData.getStopLoss();
            if (!(stopLoss > maxValue) && !(stopLoss < minValue)) {
                float y = getMainY(stopLoss);
                String volumeText = orderData.getVolume() + getContext().getString(R.string.lots);
                float tagPadding = ChartMetrics.tagPadding();
                float tagPadV = ChartMetrics.cornerRadius();
                float tagRadius = ChartMetrics.cornerRadius();
                tagTextPaint.getTextBounds("SL" + volumeText, 0, ("SL" + volumeText).length(), textBoundsRect);
                if (tagHeight <= 0) {
                    tagHeight = textBoundsRect.height();
                } else {
                    tagHeight = Math.max(tagHeight, textBoundsRect.height());
                }
                // The width of "SL" and of the volume text are measured separately so the divider
                // can be placed between them.
                tagTextPaint.getTextBounds("SL", 0, 2, textBoundsRect);
                int slWidth = textBoundsRect.width();
                tagTextPaint.getTextBounds(volumeText, 0, volumeText.length(), textBoundsRect);
                int volumeWidth = textBoundsRect.width();
                if (slRect == null) {
                    slRect = ShapePool.obtainRect();
                }
                // Width is label plus volume plus five paddings, covering the inner padding on
                // both sides of the divider and the outer insets.
                slRect.set(ChartMetrics.tagStartX(), y - tagHeight * 0.5F - tagPadV, ChartMetrics.tagStartX() + slWidth + volumeWidth + 5.0F * tagPadding, tagHeight * 0.5F + y + tagPadV);
                tagFillPaint.setColor(slColor);
                canvas.drawRoundRect(slRect, tagRadius, tagRadius, tagFillPaint);
                RectF volumeRect = ShapePool.obtainRect();
                float dividerX = slRect.left + tagPadding + slWidth + tagPadding;
                volumeRect.set(dividerX, slRect.top, slRect.right, slRect.bottom);
                // Selected: the volume segment takes the tag colour with the alternate divider and
                // text colours. Unselected: it uses the alternate fixed fill and the tag colour
                // for the divider.
                tagFillPaint.setColor(slSelected ? slColor : -1);
                canvas.drawRoundRect(volumeRect, tagRadius, tagRadius, tagFillPaint);
                orderLinePaint.setStrokeWidth(slSelected ? ChartMetrics.tagStrokeWidth() : ChartMetrics.cornerRadius());
                orderLinePaint.setColor(slSelected ? 1644167167 : slColor);
                canvas.drawLine(dividerX, slRect.top, dividerX, slRect.bottom, orderLinePaint);
                tagBorderPaint.setColor(slColor);
                canvas.drawRoundRect(slRect, tagRadius, tagRadius, tagBorderPaint);
                tagTextPaint.setColor(-1);
                canvas.drawText("SL", slRect.left + tagPadding, getBaselineY(tagTextPaint, slRect.centerY()), tagTextPaint);
                tagTextPaint.setColor(slSelected ? -1 : -16777216);
                canvas.drawText(volumeText, volumeRect.left + tagPadding, getBaselineY(tagTextPaint, slRect.centerY()), tagTextPaint);
                tagTextPaint.setColor(priceTagTextColor);
                String priceText = String.valueOf(stopLoss);
                tagTextPaint.getTextBounds(priceText, 0, priceText.length(), textBoundsRect);
                tagFillPaint.setColor(slColor);
                float inset = 2.0F * tagPadding;
                float boxLeft = getWidth() - valueMarginRight - textBoundsRect.width() - inset;
                if (rightEdgeX > boxLeft) {
                    rightEdgeX = boxLeft;
                }
                RectF priceRect = ShapePool.obtainRect();
                priceRect.set(boxLeft, y - tagHeight * 0.5F - tagPadV, textBoundsRect.width() + boxLeft + inset, tagHeight * 0.5F + y + tagPadV);
                canvas.drawRoundRect(priceRect, tagRadius, tagRadius, tagFillPaint);
                canvas.drawText(priceText, priceRect.left + tagPadding, getBaselineY(tagTextPaint, priceRect.centerY()), tagTextPaint);
                float lineStartX;
                if (slSelected) {
                    try {
                        // The cancel icon is decoded once and kept, picking the light or dark
                        // drawable from lightTheme. If the view's theme changes later, the bitmap
                        // decoded first stays in use.
                        if (cancelBitmap == null || cancelBitmap.isRecycled()) {
                            cancelBitmap = BitmapFactory.decodeResource(getResources(),
                                    lightTheme ? R.drawable.icon_cancel_tpsl : R.drawable.icon_cancel_tpsl_d);
                        }
                        // The icon is square, as tall as the price box minus a corner radius at
                        // top and bottom, and sits one padding left of the box.
                        float iconSize = priceRect.bottom - priceRect.top - ChartMetrics.cornerRadius() * 2;
                        if (slCancelRect == null) {
                            slCancelRect = ShapePool.obtainRect();
                        }
                        slCancelRect.set(priceRect.left - tagPadding - iconSize, priceRect.top + ChartMetrics.cornerRadius(), priceRect.left - tagPadding, priceRect.bottom - ChartMetrics.cornerRadius());
                        canvas.drawBitmap(cancelBitmap, null, slCancelRect, iconPaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lineStartX = slCancelRect.left;
                } else {
                    lineStartX = priceRect.left;
                }
                Path linePath = ShapePool.obtainPath();
                linePath.moveTo(lineStartX, y);
                linePath.lineTo(slRect.right, y);
                tpSlLinePaint.setColor(slColor);
                canvas.drawPath(linePath, tpSlLinePaint);
                ShapePool.recyclePath(linePath);
                ShapePool.recycleRect(volumeRect);
                ShapePool.recycleRect(priceRect);
            }
        }
    }

    /**
     * Take-profit twin of drawStopLossLine: the same layout, selection colours and cancel icon,
     * using tpColor, tpRect and tpCancelRect. Keep the two in step when changing either one.
     */
    public final void drawTakeProfitLine(Canvas canvas) {
        if (orderData != null && showTpLine) {
            if (mainDraw instanceof ChartDimens && ((ChartDimens) mainDraw).isLineMode()) {
                return;
            }
            float takeProfit = orderData.getTakeProfit();
            if (!(takeProfit > maxValue) && !(takeProfit < minValue)) {
                float y = getMainY(takeProfit);
                String volumeText = orderData.getVolume() + getContext().getString(R.string.lots);
                float tagPadding = ChartMetrics.tagPadding();
                float tagPadV = ChartMetrics.cornerRadius();
                float tagRadius = ChartMetrics.cornerRadius();
                tagTextPaint.getTextBounds("TP" + volumeText, 0, ("TP" + volumeText).length(), textBoundsRect);
                if (tagHeight <= 0) {
                    tagHeight = textBoundsRect.height();
                } else {
                    tagHeight = Math.max(tagHeight, textBoundsRect.height());
                }
                tagTextPaint.getTextBounds("TP", 0, 2, textBoundsRect);
                int tpWidth = textBoundsRect.width();
                tagTextPaint.getTextBounds(volumeText, 0, volumeText.length(), textBoundsRect);
                int volumeWidth = textBoundsRect.width();
                if (tpRect == null) {
                    tpRect = ShapePool.obtainRect();
                }
                tpRect.set(ChartMetrics.tagStartX(), y - tagHeight * 0.5F - tagPadV, ChartMetrics.tagStartX() + tpWidth + volumeWidth + 5.0F * tagPadding, tagHeight * 0.5F + y + tagPadV);
                tagFillPaint.setColor(tpColor);
                canvas.drawRoundRect(tpRect, tagRadius, tagRadius, tagFillPaint);
                RectF volumeRect = ShapePool.obtainRect();
                float dividerX = tpRect.left + tagPadding + tpWidth + tagPadding;
                volumeRect.set(dividerX, tpRect.top, tpRect.right, tpRect.bottom);
                tagFillPaint.setColor(tpSelected ? tpColor : -1);
                canvas.drawRoundRect(volumeRect, tagRadius, tagRadius, tagFillPaint);
                orderLinePaint.setStrokeWidth(tpSelected ? ChartMetrics.tagStrokeWidth() : ChartMetrics.cornerRadius());
                orderLinePaint.setColor(tpSelected ? 1644167167 : tpColor);
                canvas.drawLine(dividerX, tpRect.top, dividerX, tpRect.bottom, orderLinePaint);
                tagBorderPaint.setColor(tpColor);
                canvas.drawRoundRect(tpRect, tagRadius, tagRadius, tagBorderPaint);
                tagTextPaint.setColor(-1);
                canvas.drawText("TP", tpRect.left + tagPadding, getBaselineY(tagTextPaint, tpRect.centerY()), tagTextPaint);
                tagTextPaint.setColor(tpSelected ? -1 : -16777216);
                canvas.drawText(volumeText, volumeRect.left + tagPadding, getBaselineY(tagTextPaint, tpRect.centerY()), tagTextPaint);
                tagTextPaint.setColor(priceTagTextColor);
                String priceText = String.valueOf(takeProfit);
                tagTextPaint.getTextBounds(priceText, 0, priceText.length(), textBoundsRect);
                tagFillPaint.setColor(tpColor);
                float inset = 2.0F * tagPadding;
                float boxLeft = getWidth() - valueMarginRight - textBoundsRect.width() - inset;
                if (rightEdgeX > boxLeft) {
                    rightEdgeX = boxLeft;
                }
                RectF priceRect = ShapePool.obtainRect();
                priceRect.set(boxLeft, y - tagHeight * 0.5F - tagPadV, textBoundsRect.width() + boxLeft + inset, tagHeight * 0.5F + y + tagPadV);
                canvas.drawRoundRect(priceRect, tagRadius, tagRadius, tagFillPaint);
                canvas.drawText(priceText, priceRect.left + tagPadding, getBaselineY(tagTextPaint, priceRect.centerY()), tagTextPaint);
                float lineStartX;
                if (tpSelected) {
                    try {
                        if (cancelBitmap == null || cancelBitmap.isRecycled()) {
                            cancelBitmap = BitmapFactory.decodeResource(getResources(),
                                    lightTheme ? R.drawable.icon_cancel_tpsl : R.drawable.icon_cancel_tpsl_d);
                        }
                        float iconSize = priceRect.bottom - priceRect.top - ChartMetrics.cornerRadius() * 2;
                        if (tpCancelRect == null) {
                            tpCancelRect = ShapePool.obtainRect();
                        }
                        tpCancelRect.set(priceRect.left - tagPadding - iconSize, priceRect.top + ChartMetrics.cornerRadius(), priceRect.left - tagPadding, priceRect.bottom - ChartMetrics.cornerRadius());
                        canvas.drawBitmap(cancelBitmap, null, tpCancelRect, iconPaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lineStartX = tpCancelRect.left;
                } else {
                    lineStartX = priceRect.left;
                }
                Path linePath = ShapePool.obtainPath();
                linePath.moveTo(lineStartX, y);
                linePath.lineTo(tpRect.right, y);
                tpSlLinePaint.setColor(tpColor);
                canvas.drawPath(linePath, tpSlLinePaint);
                ShapePool.recyclePath(linePath);
                ShapePool.recycleRect(volumeRect);
                ShapePool.recycleRect(priceRect);
            }
        }
    }

    /**
     * Draws the right-hand price labels for every main grid row, from maxValue at the top down to
     * minValue. It then draws the range labels of each panel and the time labels under the main
     * area. The top and bottom main labels are moved half a text height inward so they stay inside
     * the area.
     */
    public final void drawYAxis(Canvas canvas) {
        float textHeight = getPriceTextHeight();
        if (mainDraw != null) {
            rightTextContentWidth = Math.max(getPriceTextWidth(formatValue(maxValue)) + 10, rightTextContentWidth);
            rightTextContentWidth = Math.max(getPriceTextWidth(formatValue(minValue)) + 10, rightTextContentWidth);
            float rowValueStep = (maxValue - minValue) / gridRows;
            int rowHeight = mainRect.height() / gridRows;
            for (int row = 0; row <= gridRows; row++) {
                String text = formatValue((gridRows - row) * rowValueStep + minValue);
                int textWidth = getPriceTextWidth(text);
                rightTextContentWidth = Math.max((int) valueMarginRight + textWidth, rightTextContentWidth);
                float y = rowHeight * row + mainRect.top;
                if (row == gridRows) {
                    y -= textHeight * 0.5F;
                } else if (row == 0) {
                    y += textHeight * 0.5F;
                }
                canvas.drawText(text, getWidth() - textWidth - valueMarginRight, getBaselineY(priceTextPaint, y), priceTextPaint);
            }
        }
        if (!childDraws.isEmpty()) {
            for (IndicatorRenderer childDraw : childDraws) {
                // The top label is the value at the panel's top edge: the panel maximum plus the
                // valueHeight strip converted back through the panel's scale.
                String maxText = formatValue(childDraw.maxValue + valueHeight / childDraw.scaleY);
                int maxTextWidth = getPriceTextWidth(maxText);
                float halfHeight = textHeight * 0.5F;
                canvas.drawText(maxText, getWidth() - maxTextWidth - valueMarginRight, getBaselineY(priceTextPaint, childDraw.rect.top + halfHeight), priceTextPaint);
                String minText = formatValue(childDraw.minValue);
                int minTextWidth = getPriceTextWidth(minText);
                canvas.drawText(minText, getWidth() - minTextWidth - valueMarginRight, getBaselineY(priceTextPaint, childDraw.rect.bottom - halfHeight), priceTextPaint);
            }
        }
        float timeY = getBaselineY(timeTextPaint, mainRect.bottom + ChartMetrics.timeTextOffsetY());
        // Aims for about four time labels across the view. Example: chartWidth 400, scale 1,
        // itemWidth 8 means 50 visible candles, so a step of 12. Once more than about four times
        // the visible candles are zoomed out, the step rounds to 0 and no labels are drawn.
        int step = (int) (chartWidth / scale / itemWidth) / 4;
        labelStep = step;
        if (step != 0) {
            // Labels sit only on indexes that are multiples of the step, so they stay attached to
            // the same candles while scrolling. The range is widened to the enclosing multiples
            // and capped at the last candle.
            int first = startIndex - startIndex % step;
            int last = stopIndex - stopIndex % step + step;
            if (last >= itemCount - 1) {
                last = itemCount - 1;
            }
            for (int i = first; i <= last; i += labelStep) {
                if (i % labelStep == 0) {
                    float x = xToScreen(getXByIndex(i));
                    String text = adapter.getDate(i);
                    canvas.drawText(text, x - getTimeTextWidth(text) / 2.0F, timeY, timeTextPaint);
                }
            }
        }
    }

    @Override
    public void onScreenScrollChanged(int start, int stop, String timestamp) {
        ChartRenderContext.ScreenScrollChangeListener listener = screenScrollChangeListener;
        if (listener != null) {
            listener.onScreenScrollChanged(start, stop, timestamp);
        }
    }

    /**
     * Draws legend text for the candle at position. The main legend goes just above the main area
     * and the overlay legends are stacked below it, each moving down by its text height plus
     * markerOffset. Each panel's legend is drawn at its panel's top. An out-of-range position
     * draws nothing.
     */
    public final void drawLegends(Canvas canvas, int position) {
        legendOffsetY = 0.0F;
        float baselineOffset = getTextBaselineOffset();
        float mainChildTop = mainTopMargin - ChartMetrics.lineStrokeWidth() + chartTopPadding + ChartMetrics.markerHalfWidth();
        if (position >= 0 && position < itemCount) {
            if (mainDraw != null) {
                float y = mainRect.top - ChartMetrics.lineStrokeWidth();
                float x = ChartMetrics.lineStrokeWidth();
                mainDraw.drawText(canvas, this, position, x, y);
            }
            if (!mainChildDraws.isEmpty()) {
                for (ChartDraw draw : mainChildDraws) {
                    float y = mainChildTop + legendOffsetY;
                    draw.drawText(canvas, this, position, ChartMetrics.lineStrokeWidth(), y);
                    legendOffsetY += draw.getTextHeight() + ChartMetrics.markerOffset();
                }
            }
            if (!childDraws.isEmpty()) {
                for (IndicatorRenderer childDraw : childDraws) {
                    float y = childDraw.rect.top + baselineOffset;
                    childDraw.drawText(canvas, this, position, ChartMetrics.lineStrokeWidth(), y);
                }
            }
        }
    }

    public final float clampSelectedY(float y) {
        int bottom = mainRect.bottom;
        // the time axis band below the main chart snaps to the main chart bottom
        return y > bottom && y <= bottomTimeHeight + bottom ? bottom : y;
    }

    /**
     * Maps a value to screen y: maxValue lands on mainRect.top and minValue on mainRect.bottom.
     * Example: range 110..100 over 200 px gives 20 px per unit, so 105 sits 100 px below the top.
     */
    @Override
    public float getMainY(float value) {
        return (maxValue - value) * mainScaleY + mainRect.top;
    }

    /**
     * Gives the baseline that centres text vertically on centerY; ascent is negative. Example:
     * ascent -30 and descent 10 give centerY + 20 - 10, i.e. centerY + 10.
     */
    public float getBaselineY(Paint paint, float centerY) {
        paint.getFontMetrics(fontMetrics);
        float descent = fontMetrics.descent;
        return centerY + (descent - fontMetrics.ascent) / 2.0F - descent;
    }

    @Override
    public void onCrossMoved(ChartRenderContext view, Object entry, int position, boolean isFromTouch, boolean isSelectedOnLeft, boolean includeCrossLine) {
        ChartRenderContext.CrossMoveListener listener = crossMoveListener;
        if (listener != null) {
            listener.onCrossMoved(view, entry, position, isFromTouch, isSelectedOnLeft, includeCrossLine);
        }
    }

    /**
     * Inverse of getMainY, using the same padded range and scale from the latest
     * computeValueRange.
     */
    public float getValueByY(float y) {
        return maxValue - (y - mainRect.top) / mainScaleY;
    }

    /**
     * Moves the cross line to the candle under the finger unless a TP/SL tag is being touched. The
     * listener is told only when the candle index changes; a vertical-only move just repositions
     * the line. The stored y is clamped between the main area's top and the view's bottom. With no
     * data, the selection is cleared.
     */
    @Override
    public void onSelectMove(MotionEvent event) {
        float[] xs = candleXs;
        if (xs != null && xs.length != 0 && event != null) {
            if (tpSlTouched) {
                return;
            }
            if (itemCount != 0) {
                int oldIndex = selectedIndex;
                selectedIndex = getIndexByX(event.getX());
                if (oldIndex != selectedIndex || lastTouchY != event.getY()) {
                    Object item = getItem(selectedIndex);
                    if (item == null) {
                        return;
                    }
                    if (oldIndex != selectedIndex) {
                        boolean onLeft = event.getX() < getWidth() / 2;
                        selectedOnLeft = onLeft;
                        onCrossMoved(this, item, selectedIndex, true, onLeft, true);
                    }
                    crossLineShown = true;
                    float y = event.getY();
                    lastTouchY = y;
                    if (y > getHeight()) {
                        y = getHeight();
                    } else if (lastTouchY < mainRect.top) {
                        y = mainRect.top;
                    }
                    selectedY = y;
                    invalidate();
                }
            } else {
                selectedIndex = -1;
            }
        }
    }

    /**
     * Pixels of scroll that count candles take up at the current zoom. Example: 10 candles,
     * itemWidth 8, scale 1.5 gives 120.
     */
    public final int scrollXForIndex(int count) {
        return (int) (count * itemWidth * scale);
    }

    @Override
    public void drawMainLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getMainY(startValue), stopX, getMainY(stopValue), paint);
    }

    /**
     * Returns 0 for a missing table or an index at or beyond its length. A negative index throws
     * inside the try and is reported before 0 is returned.
     */
    public float getXByIndex(int position) {
        float[] xs = candleXs;
        if (xs != null && xs.length > position) {
            try {
                return xs[position];
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.getInstance().report(new Exception("BaseKChartView.getX e" + e.getMessage()));
                return 0.0F;
            }
        }
        return 0.0F;
    }

    /**
     * The formatter is rebuilt whenever its digit count differs from digit, and the cache is
     * emptied then, so no string from the old precision is reused. NaN formats as an empty string.
     * Any other value is cached, keyed by its boxed float.
     */
    @Override
    public String formatValue(float value) {
        if (getValueFormatter() == null || getValueFormatter().getDigit() != digit) {
            setValueFormatter(new DigitValueFormatter(digit));
            formatCache.evictAll();
        }
        if (Float.isNaN(value)) {
            return "";
        }
        String text = (String) formatCache.get(value);
        if (TextUtils.isEmpty(text)) {
            text = getValueFormatter().format(value);
            formatCache.put(value, text);
        }
        return text;
    }

    /**
     * Nearest candle to a data-space x over the whole data set; with no candles it returns 0.
     */
    public int getNearestIndex(float x) {
        return binarySearchIndex(x, 0, itemCount - 1);
    }

    public ChartAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getChartWidth() {
        return chartWidth;
    }

    public float getChildBottom() {
        return getHeight();
    }

    public TimeFormatter getDateTimeFormatter() {
        return dateTimeFormatter;
    }

    /**
     * The touch y, never higher on screen than the main area's top.
     */
    public float getDownY() {
        int top = mainRect.top;
        if (top >= downY) {
            return top;
        }
        return downY;
    }

    public Typeface getFont400() {
        return font400;
    }

    public Typeface getFont500() {
        return font500;
    }

    public Typeface getFont600() {
        return font600;
    }

    /**
     * Returns null for positions at or beyond the adapter's count or when no adapter is set;
     * negative positions are passed to the adapter as is.
     */
    @Override
    public Object getItem(int position) {
        if (adapter != null && position < adapter.getCount()) {
            return adapter.getItem(position);
        }
        return null;
    }

    public ChartDraw getMainDraw() {
        return mainDraw;
    }

    public Rect getMainRect() {
        return mainRect;
    }

    @Override
    public int getMaxScrollX() {
        // The full scroll span is the distance between the two translateX limits plus the
        // over-scroll allowance, since getMinScrollX is zero or negative. Example: limits 4 and
        // -404 with a 40 px allowance at scale 1 give 408 + 40 = 448.
        return Math.round(getMaxTranslateX() - getMinTranslateX()) - getMinScrollX();
    }

    /**
     * Milliseconds from now to the last millisecond of the current month, counted in the
     * Asia/Hong_Kong zone when useUtc8 is set and in UTC otherwise.
     */
    public long getMillisToMonthEnd() {
        Calendar calendar;
        if (useUtc8) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        }
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long now = System.currentTimeMillis();
        return calendar.getTimeInMillis() - now;
    }

    @Override
    public int getMinScrollX() {
        // The negative over-scroll allowance in scroll units, which lets the newest candle move
        // left of its normal right-edge position.
        return (int) -(overScrollRange / scale);
    }

    public OnTakeProfitStopLossListener getOnTakeProfitStopLossChanged() {
        return onTakeProfitStopLossChanged;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public List<OrderRecordEntity> getOrderRecordEntityList() {
        return orderRecordEntityList;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> List<Pair<Float, T>> getPointList() {
        if (pointList == null) {
            pointList = new ArrayList<>();
        }
        return (List) pointList;
    }

    public int getRightTextContentWidth() {
        return rightTextContentWidth;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public float getTopPadding() {
        return topPadding;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public Rect getmMainRect1() {
        return mainRect1;
    }

    /**
     * Hides the cross line and reports the newest candle with isFromTouch false, so listeners fall
     * back to showing the latest values.
     */
    @Override
    public void onSelectEnd() {
        crossLineShown = false;
        int count = itemCount;
        if (count == 0) {
            return;
        }
        int last = count - 1;
        Object item = getItem(last);
        if (item == null) {
            return;
        }
        onCrossMoved(this, item, last, false, true, false);
        invalidate();
    }

    /**
     * Recursive search over the ascending candleXs for the index nearest x; a tie between two
     * neighbours goes to the later one. Example: xs 0, 8, 16, 24 and x 13: mid 8, then mid 16,
     * then compare 8 and 16, where 13 is closer to 16, so index 2. An empty range (end below
     * start) returns start.
     */
    public int binarySearchIndex(float x, int start, int end) {
        if (start > end) {
            return start;
        }
        if (end == start) {
            return start;
        }
        int range = end - start;
        if (range == 1) {
            float startX = getXByIndex(start);
            float endX = getXByIndex(end);
            return !(Math.abs(x - startX) < Math.abs(x - endX)) ? end : start;
        }
        int mid = range / 2 + start;
        float midX = getXByIndex(mid);
        if (x < midX) {
            return binarySearchIndex(x, start, mid);
        }
        if (x > midX) {
            return binarySearchIndex(x, mid, end);
        }
        return mid;
    }

    /**
     * True when the touch falls between the high and low of the candle under the finger; the
     * high's y is the smaller, higher-on-screen value.
     */
    @Override
    public boolean isTouchOnCandle(MotionEvent event) {
        float[] xs = candleXs;
        if (xs != null && xs.length != 0) {
            if (itemCount != 0) {
                KLineEntity item = (KLineEntity) getItem(getIndexByX(event.getX()));
                if (item == null) {
                    return false;
                }
                float y = event.getY();
                float highY = getMainY(item.getHighPrice());
                float lowY = getMainY(item.getLowPrice());
                return y >= highY && y <= lowY;
            }
            selectedIndex = -1;
        }
        return false;
    }

    /**
     * Reads the optional font and the full-screen and logo bottom margins from XML. Attributes
     * that are missing keep the ChartMetrics defaults, and without an attribute set nothing
     * changes.
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KChartView);
            int fontId = typedArray.getResourceId(R.styleable.KChartView_android_fontFamily, 0);
            if (fontId != 0) {
                customTypeface = FontLoader.getFont(getContext(), fontId);
            }
            fullScreenMarginBottom = typedArray.getDimension(R.styleable.KChartView_full_screen_margin_bottom, ChartMetrics.fullScreenMarginBottom());
            logoMarginBottom = typedArray.getDimension(R.styleable.KChartView_logo_margin_bottom, ChartMetrics.logoMargin());
            typedArray.recycle();
        }
    }

    /**
     * Every repaint request goes through the main-looper handler, so it can be called from any
     * thread. The real View.invalidate runs later in superInvalidate.
     */
    @Override
    public void invalidate() {
        handler.removeMessages(1);
        Message message = Message.obtain();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Splits the height into the main area and the stacked panels below the time-axis band.
     * Example: height 600 with top 40, bottom 10, time band 20 and two 80 px panels gives a 370 px
     * main area from y 40 to 410, panels at 430-510 and 510-590. The panel rects are updated in
     * place, since renderers hold them.
     */
    public final void updateRects(int layoutHint, int height) {
        int mainHeight = height - topPadding - bottomPadding - bottomTimeHeight - childHeight * childDraws.size();
        mainRect = new Rect(0, topPadding, chartWidth, topPadding + mainHeight);
        mainRect1 = new Rect(0, 0, chartWidth, topPadding + mainHeight);
        if (!childDraws.isEmpty()) {
            int size = childDraws.size();
            for (int i = 0; i < size; i++) {
                Rect rect = childDraws.get(i).rect;
                int bottom = mainRect.bottom;
                rect.set(0, bottom + bottomTimeHeight + childHeight * i, chartWidth, bottom + bottomTimeHeight + childHeight * (i + 1));
            }
        }
        clearBackgroundCache();
    }

    /**
     * Sets up the tag paints. The TP/SL line uses an 8 px on, 8 px off dash.
     */
    public final void initTagPaints() {
        tpSlLinePaint.setStyle(Paint.Style.STROKE);
        tpSlLinePaint.setAntiAlias(true);
        tpSlLinePaint.setStrokeWidth(ChartMetrics.lineStrokeWidth());
        tpSlLinePaint.setPathEffect(new DashPathEffect(new float[]{8.0F, 8.0F, 8.0F, 8.0F}, 1.0F));
        tagTextPaint.setStyle(Paint.Style.FILL);
        tagTextPaint.setTextSize(ChartMetrics.tagTextSize());
        tagTextPaint.setTextAlign(Paint.Align.LEFT);
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setAntiAlias(true);
        tagBorderPaint.setStyle(Paint.Style.STROKE);
        tagBorderPaint.setStrokeWidth(ChartMetrics.tagStrokeWidth());
        tagBorderPaint.setAntiAlias(true);
        tagFillPaint.setStyle(Paint.Style.FILL);
        tagFillPaint.setAntiAlias(true);
    }

    public boolean isDragSelected() {
        return tpSlDragging;
    }

    public boolean isCrossLineEnabled() {
        return crossLineEnabled;
    }

    /**
     * The hit area is a full-width band at the height where the stop-loss tag was last drawn. It
     * counts only while the stop-loss lies inside the visible range, and it is false before the
     * tag has ever been drawn.
     */
    public final boolean isTouchOnStopLoss(MotionEvent event) {
        OrderData order = orderData;
        if (order == null) {
            return false;
        }
        if (!(order.getStopLoss() > maxValue) && !(orderData.getStopLoss() < minValue)) {
            if (slRect == null) {
                return false;
            }
            RectF rect = ShapePool.obtainRect();
            rect.set(0.0F, slRect.top, getWidth(), slRect.bottom);
            boolean contains = rect.contains(event.getX(), event.getY());
            ShapePool.recycleRect(rect);
            return contains;
        }
        return false;
    }

    /**
     * Loads dimensions and colours and sets up every paint, then creates the gesture detectors and
     * the intro animator. topPadding leaves room above the main area for two legend lines plus
     * spacing. font500 has not been assigned when this runs from the constructor, so the
     * setTypeface(font500) calls get null. Paint treats null as no typeface.
     */
    public final void initView() {
        setWillNotDraw(false);
        candleWidth = getContext().getResources().getDimension(R.dimen.chart_candle_width);
        valueMarginRight = getResources().getDimension(R.dimen.kline_grid_value_margin_right);
        currentPriceMarginBorder = getResources().getDimension(R.dimen.kline_current_price_value_margin_border);
        currentPriceBorderRadius = getResources().getDimension(R.dimen.kline_current_price_value_border_rad);
        currentPriceLineWidth = getResources().getDimension(R.dimen.kline_current_price_line_width);
        selectLineWidth = getResources().getDimension(R.dimen.kline_select_line_width);
        pointRadius = ChartMetrics.smallGap();
        gestureDetector = new GestureWrapper(getContext(), this);
        scaleDetector = new ScaleGestureDetector(getContext(), this);
        chartTopPadding = (int) getResources().getDimension(R.dimen.chart_top_padding);
        topPadding = -ChartMetrics.lineStrokeWidth() + chartTopPadding + ChartMetrics.legendLineHeight() + ChartMetrics.markerOffset() + ChartMetrics.legendLineHeight() + ChartMetrics.cornerRadius();
        mainTopMargin = 0;
        childHeight = (int) getResources().getDimension(R.dimen.child_height);
        bottomPadding = (int) getResources().getDimension(R.dimen.chart_bottom_padding);
        bottomTimeHeight = (int) getResources().getDimension(R.dimen.chart_bottom_time_height);
        valueHeight = (int) getResources().getDimension(R.dimen.chart_value_height);
        itemWidth = getResources().getDimension(R.dimen.chart_candle_width)
                + getResources().getDimension(R.dimen.chart_candle_gap);
        candleGap = getResources().getDimension(R.dimen.chart_candle_gap);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        selectedBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_selected_value_bg));
        minuteStartColor = ContextCompat.getColor(getContext(), R.color.chart_minuter_start);
        minuteStopColor = ContextCompat.getColor(getContext(), R.color.chart_minuter_stop);
        gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_grid_line));
        gridPaint.setStrokeWidth(getResources().getDimension(R.dimen.chart_grid_line_width));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_text));
        textPaint.setTextSize(getResources().getDimension(R.dimen.chart_text_size));
        buySellTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_buy_sell_text_size));
        buySellTextPaint.setColor(-1);
        priceTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_price_text));
        priceTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_text_size));
        priceTextPaint.setTypeface(font500);
        timeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_text));
        timeTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_time_text_size));
        timeTextPaint.setTypeface(font500);
        selectedValueTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_selected_value_text));
        selectedValueTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_text_size));
        crossTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_selected_value_text));
        crossTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_text_size_10));
        Paint.Style fill = Paint.Style.FILL;
        selectedLinePaint.setStyle(fill);
        selectedLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_selected_line));
        selectedLinePaint.setPathEffect(new DashPathEffect(new float[]{ChartMetrics.cornerRadius(), ChartMetrics.smallGap()}, 0.0F));
        Paint.Style stroke = Paint.Style.STROKE;
        currentPriceLinePaint.setStyle(stroke);
        currentPriceLinePaint.setPathEffect(new DashPathEffect(new float[]{ChartMetrics.cornerRadius(), ChartMetrics.smallGap()}, 0.0F));
        currentPriceLinePaint.setStrokeWidth(currentPriceLineWidth);
        buySellLinePaint.setStyle(stroke);
        buySellLinePaint.setPathEffect(new DashPathEffect(new float[]{ChartMetrics.cornerRadius(), ChartMetrics.smallGap()}, 0.0F));
        buySellLinePaint.setStrokeWidth(currentPriceLineWidth);
        sellLinePaint.setStyle(stroke);
        sellLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_red));
        sellLinePaint.setPathEffect(new DashPathEffect(new float[]{ChartMetrics.cornerRadius(), ChartMetrics.smallGap()}, 0.0F));
        sellLinePaint.setStrokeWidth(currentPriceLineWidth);
        priceLabelPaint.setStyle(fill);
        priceLabelPaint.setTextSize(getResources().getDimension(R.dimen.chart_text_size));
        priceLabelPaint.setTypeface(font500);
        priceBoxPaint.setStrokeWidth(currentPriceLineWidth);
        currentPricePopBgPaint.setStyle(fill);
        currentPricePopBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_current_price_pop_bg_cd0e1024));
        currentPricePopBgPaint.setStrokeWidth(ChartMetrics.lineStrokeWidth());
        currentPricePopBorderPaint.setStyle(stroke);
        currentPricePopBorderPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_current_price_pop_border_55628a));
        currentPricePopBorderPaint.setStrokeWidth(ChartMetrics.lineStrokeWidth());
        currentPricePopTextPaint.setStyle(fill);
        currentPricePopTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_current_price_pop_text_a2abc6));
        currentPricePopTextPaint.setStrokeWidth(ChartMetrics.lineStrokeWidth());
        currentPricePopTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_buy_sell_text_size));
        currentPriceTextPaint.setStyle(fill);
        currentPriceTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_current_price_text));
        currentPriceTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_buy_sell_text_size));
        buySellLabelPaint.setStyle(fill);
        buySellLabelPaint.setTextSize(getResources().getDimension(R.dimen.chart_buy_sell_text_size));
        circleStrokePaint.setStyle(stroke);
        circleStrokePaint.setStrokeWidth(ChartMetrics.tagStrokeWidth());
        smallTextPaint.setStyle(fill);
        smallTextPaint.setTextSize(getResources().getDimension(R.dimen.chart_buy_sell_text_size));
        fillPaint.setStyle(fill);
        borderPaint.setStyle(stroke);
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(animationDuration);
        // Each animation frame requests a redraw; computeValueRange reads the animated fraction to
        // decide how many candles to show.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                BaseKChartView.this.invalidate();
            }
        });
        setTextTypeFace(gridPaint);
        setTextTypeFace(textPaint);
        setTextTypeFace(priceTextPaint);
        setTextTypeFace(timeTextPaint);
        setTextTypeFace(selectedValueTextPaint);
        setTextTypeFace(crossTextPaint);
        setTextTypeFace(backgroundPaint);
        setTextTypeFace(selectedBgPaint);
        setTextTypeFace(selectedLinePaint);
        setTextTypeFace(currentPriceLinePaint);
        setTextTypeFace(borderPaint);
        setTextTypeFace(currentPriceTextPaint);
        setTextTypeFace(currentPricePopBgPaint);
        setTextTypeFace(currentPricePopBorderPaint);
        setTextTypeFace(currentPricePopTextPaint);
        initTagPaints();
    }

    /**
     * The cancel icon's last drawn rect, grown by smallGap on every side to make the small icon
     * easier to hit.
     */
    public boolean isTouchOnSlCancel(MotionEvent event) {
        if (slCancelRect == null) {
            return false;
        }
        float touchSlop = ChartMetrics.smallGap();
        RectF rect = ShapePool.obtainRect();
        rect.set(slCancelRect.left - touchSlop, slCancelRect.top - touchSlop, slCancelRect.right + touchSlop, slCancelRect.bottom + touchSlop);
        boolean contains = rect.contains(event.getX(), event.getY());
        ShapePool.recycleRect(rect);
        return contains;
    }

    /**
     * Starts the repaint timer only if none is active. It fires at once and then one second after
     * each run finishes, because of the fixed delay.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerFuture == null || timerFuture.isCancelled() || timerFuture.isDone()) {
            timerFuture = timerExecutor.scheduleWithFixedDelay(timerRunnable, 0L, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels the timer, interrupting a run in progress, and drops cached gradients so they are
     * rebuilt on the next draw.
     */
    @Override
    public void onDetachedFromWindow() {
        if (timerFuture != null) {
            timerFuture.cancel(true);
            timerFuture = null;
        }
        super.onDetachedFromWindow();
        gradientCache.evictAll();
    }

    /**
     * Paints the background, then stops early when there is no width, no main height or no data.
     * Otherwise it runs computeValueRange before anything that reads the range or window, resets
     * rightEdgeX, and draws the passes in order, so later ones paint over earlier ones. Any
     * exception is printed and reported, not thrown, and the price-position listener is told only
     * after a complete draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.drawColor(backgroundPaint.getColor());
            if (chartWidth == 0 || mainRect.height() == 0 || itemCount == 0) {
                return;
            }
            rightEdgeX = getWidth();
            computeValueRange();
            canvas.save();
            canvas.scale(1.0F, 1.0F);
            drawGrid(canvas);
            drawLogo(canvas);
            drawYAxis(canvas);
            drawChart(canvas);
            drawOrderRecords(canvas);
            drawOverlays(canvas);
            drawMaxAndMin(canvas);
            drawTipLines(canvas);
            drawCrossLine(canvas);
            drawLegends(canvas, crossLineShown ? selectedIndex : stopIndex);
            drawPositionLine(canvas);
            drawStopLossLine(canvas);
            drawTakeProfitLine(canvas);
            if (tpSlDragging) {
                drawPendingLine(canvas);
            }
            canvas.restore();
            notifyCurrentPricePosition();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(new Exception("BaseKChartView.onDraw e" + e.getMessage()));
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        setTranslateXFromScrollX(scrollOffsetX);
    }

    /**
     * Uses the new width for both chart and total width. On first layout, when scrolling has not
     * started, it places the view at the newest-data position, then rebuilds the area rects and
     * translation and reports the window without a scroll event.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chartWidth = w;
        totalWidth = w;
        if (scrollOffsetX == 0) {
            scrollOffsetX = (int) (overScrollOffset / scale);
        }
        updateRects(w, h);
        setTranslateXFromScrollX(scrollOffsetX);
        notifyCrossPosition(false);
    }

    /**
     * Handles TP/SL dragging before the base class sees the event. Down decides whether the finger
     * is on an already-selected tag; a touch anywhere other than a tag or cancel icon clears every
     * tag selection. While a tag is held, move and up events are consumed and never reach
     * scrolling or the cross line.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recorded for every event type, so move and up handling see the current finger y.
        downY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (!isTouchOnSlCancel(event) && !isTouchOnTpCancel(event)) {
                    if (isTouchOnTakeProfit(event)) {
                        // Only a tag selected by an earlier tap can be dragged; touching an
                        // unselected tag leaves tpSlTouched false.
                        tpSlTouched = tpSelected;
                    } else if (isTouchOnStopLoss(event)) {
                        tpSlTouched = slSelected;
                    } else {
                        tpSlTouched = false;
                        tpSlDragging = false;
                        resetLineViewSelection();
                    }
                } else {
                    tpSlTouched = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (tpSlTouched) {
                    // The finger's y is clamped to the padded visible range before conversion, so
                    // dragPrice never leaves maxValue..minValue.
                    float topY = getMainY(maxValue);
                    float bottomY = getMainY(minValue);
                    if (downY > bottomY) {
                        downY = bottomY;
                    }
                    if (downY < topY) {
                        downY = topY;
                    }
                    dragPrice = getValueByY(downY);
                    tpSlDragging = true;
                    // Clears the tag selection so the tag shows deselected while the pending tag
                    // follows the finger.
                    resetLineViewSelection();
                    OnTakeProfitStopLossListener listener = onTakeProfitStopLossChanged;
                    if (listener != null) {
                        OrderData order = orderData;
                        if (order != null) {
                            tpSlDragText = listener.getDragProfitText(dragPrice, order.getOpenPrice(), orderData.getVolume(), orderData.getOrderType());
                        }
                    }
                    invalidate();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (tpSlTouched) {
                    float topY = getMainY(maxValue);
                    float bottomY = getMainY(minValue);
                    if (downY > bottomY) {
                        downY = bottomY;
                    }
                    if (downY < topY) {
                        downY = topY;
                    }
                    dragPrice = getValueByY(downY);
                    invalidate();
                    if (onTakeProfitStopLossChanged != null) {
                        // 1 when the dragged price lands on the stop-loss side, 0 for take-profit
                        int lineType = (orderData.isBuy() ? !(dragPrice >= sellPrice) : !(dragPrice <= buyPrice)) ? 1 : 0;
                        onTakeProfitStopLossChanged.onDragReleased(dragPrice, lineType, dragLineType);
                    }
                    return true;
                }
                break;
            }
            default:
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Compares content width with the chart width in data units; a single candle has zero content
     * width.
     */
    @Override
    public boolean isDataWiderThanChart() {
        return contentWidth >= chartWidth / scale;
    }

    /**
     * Full-width band at the take-profit tag's last drawn height. It counts only while the
     * take-profit lies inside the visible range, and it is false before the tag has been drawn.
     */
    public final boolean isTouchOnTakeProfit(MotionEvent event) {
        OrderData order = orderData;
        if (order == null) {
            return false;
        }
        if (!(order.getTakeProfit() > maxValue) && !(orderData.getTakeProfit() < minValue)) {
            if (tpRect == null) {
                return false;
            }
            RectF rect = ShapePool.obtainRect();
            rect.set(0.0F, tpRect.top, getWidth(), tpRect.bottom);
            boolean contains = rect.contains(event.getX(), event.getY());
            ShapePool.recycleRect(rect);
            return contains;
        }
        return false;
    }

    /**
     * Same queued path as invalidate, so both calls coalesce into one handler message.
     */
    @Override
    public void postInvalidate() {
        handler.removeMessages(1);
        Message message = Message.obtain();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Hit test on the take-profit cancel icon's last drawn rect, grown by smallGap on each side.
     */
    public boolean isTouchOnTpCancel(MotionEvent event) {
        if (tpCancelRect == null) {
            return false;
        }
        float touchSlop = ChartMetrics.smallGap();
        RectF rect = ShapePool.obtainRect();
        rect.set(tpCancelRect.left - touchSlop, tpCancelRect.top - touchSlop, tpCancelRect.right + touchSlop, tpCancelRect.bottom + touchSlop);
        boolean contains = rect.contains(event.getX(), event.getY());
        ShapePool.recycleRect(rect);
        return contains;
    }

    public boolean isCrossLineShown() {
        return crossLineShown;
    }

    /**
     * Runs on the timer thread and only posts a message; the handler then repaints on the main
     * thread. It does nothing while timer repaints are disabled.
     */
    public final void postTimerRefresh() {
        if (!timerEnabled) {
            return;
        }
        handler.removeMessages(0);
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Moves the observer from the old adapter to the new one, then rebuilds the layout data at
     * once. A null adapter leaves an empty chart.
     */
    public void setAdapter(ChartAdapter adapter) {
        ChartAdapter oldAdapter = this.adapter;
        if (oldAdapter != null) {
            DataSetObserver observer = dataSetObserver;
            if (observer != null) {
                oldAdapter.unregisterDataSetObserver(observer);
            }
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
            itemCount = this.adapter.getCount();
        } else {
            itemCount = 0;
        }
        updateDataSet();
    }

    public void setAllowTimerInvalidate(boolean allow) {
        timerEnabled = allow;
    }

    public void setAnimationDuration(long duration) {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.setDuration(duration);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setBorderColor(@NonNull Integer borderColor) {
        borderPaint.setColor(borderColor.intValue());
    }

    public void setBottomPadding(int padding) {
        bottomPadding = padding;
    }

    public void setBuyPrice(float price) {
        buyPrice = price;
    }

    public void setBuyPriceTextBgColor(int bgColor) {
        buyPriceTextBgColor = bgColor;
    }

    /**
     * Shows exactly one sub-panel, chosen by position in KlineSubIndicator.values(), or none for a
     * negative position, then recomputes the area split. If no renderers are registered, nothing
     * changes.
     */
    public void setChildDraw(int position) {
        if (childDrawMap.isEmpty()) {
            return;
        }
        childDraws.clear();
        if (position >= 0) {
            childDraws.add(childDrawMap.get(KlineSubIndicator.values()[position]));
            updateRects(1, getMeasuredHeight());
        } else {
            updateRects(0, getMeasuredHeight());
        }
        invalidate();
    }

    /**
     * Replaces the shown panels with the given indicators in list order. An indicator missing from
     * childDrawMap adds a null entry.
     */
    public void setChildDrawList(List<KlineSubIndicator> drawsList) {
        if (childDrawMap.isEmpty()) {
            return;
        }
        List<IndicatorRenderer> tempList = new ArrayList<>();
        for (KlineSubIndicator indicator : drawsList) {
            tempList.add(childDrawMap.get(indicator));
        }
        childDraws.clear();
        childDraws.addAll(tempList);
        updateRects(1, getMeasuredHeight());
        invalidate();
    }

    public void setCurrentPrice(Float price) {
        currentPrice = price;
    }

    public void setCurrentPricePopBgColor(int color) {
        currentPricePopBgPaint.setColor(color);
    }

    public void setCurrentPricePopBorderColor(int color) {
        currentPricePopBorderPaint.setColor(color);
    }

    public void setCurrentPricePopTextColor(int color) {
        currentPricePopTextPaint.setColor(color);
    }

    public void setCurrentPricePopTextSize(float textSize) {
        currentPricePopTextPaint.setTextSize(textSize);
    }

    public void setCurrentPriceTextSize(float textSize) {
        currentPriceTextPaint.setTextSize(textSize);
    }

    public void setCurrentTriColor(@NonNull Integer color) {
        borderPaint.setColor(color.intValue());
    }

    public void setDateTimeFormatter(TimeFormatter formatter) {
        dateTimeFormatter = formatter;
    }

    /**
     * Also sets the shared digit count in ChartConfig; formatValue detects the change on its next
     * call and rebuilds its formatter and cache.
     */
    public void setDigit(int digit) {
        this.digit = digit;
        ChartConfig.setDigits(digit);
    }

    public void setDrawCurrentPriceLine(boolean drawCurrentPriceLine) {
        this.drawCurrentPriceLine = drawCurrentPriceLine;
        invalidate();
    }

    public void setDrawPositionLine(boolean drawPositionLine) {
        this.drawPositionLine = drawPositionLine;
        invalidate();
    }

    public void setEnableCrossLine(boolean enableCrossLine) {
        crossLineEnabled = enableCrossLine;
        invalidate();
    }

    public void setFont400(Typeface font400) {
        this.font400 = font400;
    }

    public void setFont500(Typeface font500) {
        this.font500 = font500;
    }

    public void setFont600(Typeface font600) {
        this.font600 = font600;
    }

    public void setFullScreenLeft(boolean fullScreenLeft) {
        this.fullScreenLeft = fullScreenLeft;
    }

    /**
     * Clamped to at least 1 because computeGridLines divides the chart width by the column count.
     */
    public void setGridColumns(int count) {
        gridColumns = count < 1 ? 1 : count;
        invalidate();
    }

    public void setGridLineColor(int color) {
        gridPaint.setColor(color);
    }

    public void setGridLineWidth(float width) {
        gridPaint.setStrokeWidth(width);
    }

    /**
     * Clamped to at least 1 because computeGridLines and drawYAxis divide the main area's height
     * and range by the row count.
     */
    public void setGridRows(int count) {
        gridRows = count < 1 ? 1 : count;
        invalidate();
    }

    public void setLightTheme(boolean isLightTheme) {
        lightTheme = isLightTheme;
    }

    public void setLogo(int logoRes) {
        this.logoRes = logoRes;
    }

    public void setLogoHeight(int height) {
        logoHeight = height;
    }

    public void setLogoMargin(int margin) {
        logoMargin = margin;
    }

    public void setLogoPaintAlpha(int alpha) {
        logoPaint.setAlpha(alpha);
    }

    public void setLogoWidth(int width) {
        logoWidth = width;
    }

    /**
     * type indexes KlineMainIndicator.values(); a negative type clears the single overlay field.
     */
    public void setMainChildDraw(int type) {
        if (type >= 0) {
            mainChildDraw = mainChildDrawMap.get(KlineMainIndicator.values()[type]);
            updateRects(1, getMeasuredHeight());
        } else {
            mainChildDraw = null;
            updateRects(0, getMeasuredHeight());
        }
        invalidate();
    }

    /**
     * Replaces the drawn main-area overlays in list order; if the registry is empty, nothing
     * changes.
     */
    public void setMainChildDrawList(List<KlineMainIndicator> drawsList) {
        if (mainChildDrawMap.isEmpty()) {
            return;
        }
        List<ChartDraw> tempList = new ArrayList<>();
        for (KlineMainIndicator indicator : drawsList) {
            tempList.add(mainChildDrawMap.get(indicator));
        }
        mainChildDraws.clear();
        mainChildDraws.addAll(tempList);
        updateRects(1, getMeasuredHeight());
        invalidate();
    }

    public void setMainDraw(ChartDraw mainDraw) {
        this.mainDraw = mainDraw;
    }

    public void setMinuteStopColor(int color) {
        minuteStopColor = color;
    }

    public void setMinuterStartColor(int color) {
        minuteStartColor = color;
    }

    public void setMkChartRect(MkChartRectListener listener) {
        mkChartRectListener = listener;
    }

    @Override
    public void setOnCrossMoveListener(ChartRenderContext.CrossMoveListener listener) {
        crossMoveListener = listener;
    }

    public void setOnCurrentPricePostionListener(PricePositionListener listener) {
        currentPricePositionListener = listener;
    }

    @Override
    public void setOnScreenScrollChangeListener(ChartRenderContext.ScreenScrollChangeListener listener) {
        screenScrollChangeListener = listener;
    }

    public void setOnTakeProfitStopLossChanged(OnTakeProfitStopLossListener listener) {
        onTakeProfitStopLossChanged = listener;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public void setOrderRecordEntityList(List<OrderRecordEntity> list) {
        orderRecordEntityList = list;
        invalidate();
    }

    /**
     * Negative ranges are treated as 0. The offset is the same amount negated, which is where
     * resetScrollToEnd and onSizeChanged start scrolling.
     */
    public void setOverScrollRange(float range) {
        if (range < 0.0F) {
            range = 0.0F;
        }
        overScrollRange = range;
        overScrollOffset = (int) -range;
    }

    public void setPriceTextColor(int color) {
        priceTextPaint.setColor(color);
    }

    public void setPriceTextFont(Typeface typeface) {
        if (typeface != priceTextPaint.getTypeface()) {
            priceTextPaint.setTypeface(typeface);
        }
    }

    /**
     * Width and height caches depend on the text size, so both are invalidated here.
     */
    public void setPriceTextSize(float textSize) {
        priceTextPaint.setTextSize(textSize);
        priceTextWidthCache.evictAll();
        priceTextHeightCache = -1.0F;
    }

    public void setSelectedBgColor(int color) {
        selectedBgPaint.setColor(color);
    }

    public void setSelectedLineColor(int color) {
        selectedLinePaint.setColor(color);
    }

    public void setSelectedLineWidth(float width) {
        selectedLineWidth = width;
    }

    public void setSelectedValueTextColor(int color) {
        crossTextPaint.setColor(color);
    }

    /**
     * Marks the cached selected-text height stale; getSelectedTextHeight measures it again next
     * time.
     */
    public void setSelectedValueTextSize(float textSize) {
        selectedValueTextPaint.setTextSize(textSize);
        selectedTextHeightCache = -1.0F;
    }

    public void setSellPrice(float price) {
        sellPrice = price;
    }

    public void setShowBuyLine(boolean showBuyLine) {
        this.showBuyLine = showBuyLine;
        invalidate();
    }

    public void setShowCountDown(boolean showCountDown) {
        this.showCountDown = showCountDown;
        invalidate();
    }

    public void setShowCrossLineUntilTouch(boolean show) {
        crossLineShown = show;
    }

    public void setShowInstantBuySell(boolean showInstantBuySell) {
        this.showInstantBuySell = showInstantBuySell;
        invalidate();
    }

    public void setShowKline(boolean showKline) {
        this.showKline = showKline;
        invalidate();
    }

    public void setShowOrder(boolean showOrder) {
        this.showOrder = showOrder;
        invalidate();
    }

    public void setShowSellLine(boolean showSellLine) {
        this.showSellLine = showSellLine;
        invalidate();
    }

    public void setShowSlLine(boolean show) {
        showSlLine = show;
        invalidate();
    }

    public void setShowTpLine(boolean show) {
        showTpLine = show;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Marks the cached legend baseline offset stale so getTextBaselineOffset measures it again.
     */
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        textBaselineCache = -1.0F;
    }

    public void setTextTimeColor(int color) {
        timeTextPaint.setColor(color);
    }

    public void setTopPadding(int padding) {
        topPadding = padding;
    }

    public void setUTC8(boolean utc8) {
        useUtc8 = utc8;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The real View.invalidate, called only from the handler on the main thread.
     */
    public final void superInvalidate() {
        super.invalidate();
    }

    /**
     * Resolves a tap in priority order: cancel icons, then take-profit and stop-loss tags, then
     * the full-screen icon, and finally taps inside the chart while a long press is active. Each
     * handled case returns true; anything else goes to the base class. A tag tap toggles its
     * selection and records which tag any later drag started from.
     */
    @Override
    public boolean handleTap(MotionEvent event) {
        if (isTouchOnTpCancel(event)) {
            OnTakeProfitStopLossListener listener = onTakeProfitStopLossChanged;
            if (listener != null) {
                listener.onTakeProfitCancel();
            }
            return true;
        }
        if (isTouchOnSlCancel(event)) {
            OnTakeProfitStopLossListener listener = onTakeProfitStopLossChanged;
            if (listener != null) {
                listener.onStopLossCancel();
            }
            return true;
        }
        if (isTouchOnTakeProfit(event)) {
            setLineViewSelected(1);
            dragLineType = 0;
            lastTagWidth = tpRect.width();
            OnTakeProfitStopLossListener listener = onTakeProfitStopLossChanged;
            if (listener != null) {
                listener.onTakeProfitSelected();
            }
            invalidate();
            return true;
        }
        if (isTouchOnStopLoss(event)) {
            setLineViewSelected(2);
            dragLineType = 1;
            lastTagWidth = slRect.width();
            OnTakeProfitStopLossListener listener = onTakeProfitStopLossChanged;
            if (listener != null) {
                listener.onStopLossSelected();
            }
            invalidate();
            return true;
        }
        RectF iconRect = fullScreenIconRect;
        if (iconRect != null && iconRect.contains(event.getX(), event.getY())) {
            onFullScreenIconClick();
            return true;
        }
        RectF clickRect = chartClickRect;
        if (clickRect != null) {
            clickRect.contains(event.getX(), event.getY());
        }
        // During a long press, taps inside the main area or the bottom panel are consumed so the
        // base class does not act on them.
        if (isLongPress) {
            if (mainRect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
            if (!childDraws.isEmpty()) {
                if (childDraws.get(childDraws.size() - 1).rect.contains((int) event.getX(), (int) event.getY())) {
                    return true;
                }
            }
        }
        return super.handleTap(event);
    }

    /**
     * Only "B" and "S" are measured and cached; any other text returns 0.
     */
    public final float getBsTextWidth(String text) {
        if (TextUtils.equals("B", text)) {
            if (bWidth == 0.0F) {
                bWidth = buySellTextPaint.measureText(text);
            }
            return bWidth;
        }
        if (TextUtils.equals("S", text)) {
            if (sWidth == 0.0F) {
                sWidth = buySellTextPaint.measureText(text);
            }
            return sWidth;
        }
        return 0.0F;
    }

    /**
     * Line height of the price font, ascent to descent, measured once until setPriceTextSize marks
     * it stale.
     */
    public final float getPriceTextHeight() {
        if (priceTextHeightCache < 0.0F) {
            priceTextPaint.getFontMetrics(fontMetrics);
            priceTextHeightCache = fontMetrics.descent - fontMetrics.ascent;
        }
        return priceTextHeightCache;
    }

    /**
     * Uses the ink bounds from getTextBounds rather than the advance width, cached per string;
     * empty text measures 0.
     */
    public final int getPriceTextWidth(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Integer width = (Integer) priceTextWidthCache.get(text);
        if (width == null) {
            priceTextPaint.getTextBounds(text, 0, text.length(), textBoundsRect);
            width = textBoundsRect.width();
            priceTextWidthCache.put(text, width);
        }
        return width;
    }

    /**
     * Keeps the data point under the pinch focus fixed on screen while the zoom changes. The focus
     * is captured once per gesture, while scaleFocusIndex is 0. Solving (dataX + translateX) *
     * newScale = focusX gives translateX = focusX / newScale - dataX. Example: dataX 500, focus
     * 300, new scale 2 give translateX -350, stored as a scroll offset relative to the minimum
     * translate.
     */
    @Override
    public void onScaleChanged(float newScale, float oldScale) {
        if (scaleFocusIndex == 0) {
            scaleFocusIndex = getNearestIndex(screenToX(scaleFocusX));
            scaleFocusDataX = screenToX(scaleFocusX);
        }
        // keep the data point under the gesture focus fixed while scaling
        scrollOffsetX = (int) (-(scaleFocusDataX - scaleFocusX / newScale) - getMinTranslateX());
        clampScrollX();
        setTranslateXFromScrollX(scrollOffsetX);
        super.onScaleChanged(newScale, oldScale);
    }

    /**
     * Line height of the selected-value font, measured once until setSelectedValueTextSize marks
     * it stale.
     */
    public final float getSelectedTextHeight() {
        if (selectedTextHeightCache < 0.0F) {
            selectedValueTextPaint.getFontMetrics(fontMetrics);
            selectedTextHeightCache = fontMetrics.descent - fontMetrics.ascent;
        }
        return selectedTextHeightCache;
    }

    /**
     * Memoised advance width of cross-line label text; empty or null text measures 0.
     */
    public final float getCrossTextWidth(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0.0F;
        }
        Float width = (Float) crossTextWidthCache.get(text);
        if (width == null) {
            width = crossTextPaint.measureText(text);
            crossTextWidthCache.put(text, width);
        }
        return width;
    }

    /**
     * Vertical offset from a panel's top at which legends are drawn, derived from textPaint's
     * metrics and cached until setTextSize marks it stale.
     */
    public final float getTextBaselineOffset() {
        if (textBaselineCache < 0.0F) {
            textPaint.getFontMetrics(fontMetrics);
            textBaselineCache = (fontMetrics.descent - fontMetrics.ascent - fontMetrics.bottom - fontMetrics.top) / 2.0F;
        }
        return textBaselineCache;
    }

    public BaseKChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets every default before initAttributes and initView run, because both use the paints and
     * caches created here. maxValue and minValue start at extreme values and translateX near zero
     * until the first layout and draw compute real ones.
     */
    public BaseKChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        candleRedColor = -65536;
        candleGreenColor = -16711936;
        lineRedColor = candleRedColor;
        lineGreenColor = candleGreenColor;
        buyPriceTextBgColor = -1;
        translateX = Float.MIN_VALUE;
        chartWidth = 0;
        rightTextContentWidth = 0;
        animationEnabled = true;
        showLogo = true;
        fullScreenLeft = false;
        tagHeight = 0;
        mainScaleY = 1.0F;
        contentWidth = 0.0F;
        maxValue = Float.MAX_VALUE;
        minValue = Float.MIN_VALUE;
        startIndex = 0;
        stopIndex = 0;
        itemWidth = 8.0F;
        candleGap = 0.0F;
        gridRows = 4;
        gridColumns = 4;
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buySellTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        priceTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedValueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPriceLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPricePopBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPricePopBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPricePopTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPriceTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buySellLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sellLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        priceLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        priceBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buySellLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tpSlLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tagTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tagBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tagFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orderLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedIndex = -1;
        digit = 2;
        drawCurrentPriceLine = false;
        drawPositionLine = false;
        showOrder = false;
        showKline = true;
        showCountDown = true;
        showBuyLine = false;
        showSellLine = false;
        showInstantBuySell = false;
        rightEdgeX = 0.0F;
        crossLineShown = false;
        crossLineEnabled = true;
        showTpLine = false;
        showSlLine = false;
        currentPrice = null;
        buyPrice = 0.0F;
        sellPrice = 0.0F;
        askLabel = "Ask";
        bidLabel = "Bid";
        logoRes = R.drawable.img_kline_logo;
        // Any adapter change rebuilds the layout and stops a running fling. Invalidation only
        // refreshes the count and goes back to the newest-data position.
        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                itemCount = getAdapter().getCount();
                updateDataSet();
                scroller.forceFinished(true);
            }

            @Override
            public void onInvalidated() {
                itemCount = getAdapter().getCount();
                resetScroll();
            }
        };
        childDrawMap = new HashMap<>();
        mainChildDrawMap = new HashMap<>();
        animationDuration = 500L;
        overScrollRange = 0.0F;
        overScrollOffset = 0;
        childDraws = new ArrayList<>();
        mainChildDraws = new ArrayList<>();
        selectedLineWidth = 2.0F;
        gradientCache = new ChartCache(5);
        crossMoveListener = null;
        timerEnabled = true;
        textBoundsRect = new Rect();
        lightTheme = true;
        tpSlTouched = false;
        tpSlDragging = false;
        positionSelected = false;
        tpSelected = false;
        slSelected = false;
        dragLineType = 0;
        // Both message kinds lead to one real invalidate on the main thread; the kind only decides
        // which pending request a new one replaces.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                if (what == 0 || what == 1) {
                    superInvalidate();
                }
            }
        };
        // A single background thread runs the repaint timer. It only posts messages and never
        // draws. It ends once the timer is cancelled at detach, and the next attach starts it again.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        executor.setKeepAliveTime(1L, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        timerExecutor = executor;
        timerRunnable = this::postTimerRefresh;
        logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        logoHeight = ChartMetrics.tagStartX();
        logoWidth = ChartMetrics.logoWidth();
        logoMargin = ChartMetrics.logoMargin();
        logoStartX = ChartMetrics.logoStartX();
        logoGap = ChartMetrics.logoStartX();
        logoMarginEnd = ChartMetrics.logoMargin();
        logoMarginBottom = ChartMetrics.defaultLogoMarginBottom();
        pointList = new ArrayList<>();
        positionRect = null;
        positionLineOffset = 0.0F;
        tpRect = null;
        slRect = null;
        tpCancelRect = null;
        slCancelRect = null;
        tpColor = getContext().getColor(R.color.c00c79c);
        sellLineColor = getContext().getColor(R.color.chart_red);
        buyLineColor = getContext().getColor(R.color.c00c79c);
        slColor = getContext().getColor(R.color.chart_red);
        dotFillColor = getContext().getColor(R.color.c007FFF);
        positionTextColor = getContext().getColor(R.color.c1e1e1e);
        priceTagTextColor = -1;
        tpSlTextColor = -1;
        lastTagWidth = 0.0F;
        bWidth = 0.0F;
        sWidth = 0.0F;
        crossTextWidthCache = new ChartCache(16);
        selectedTextHeightCache = -1.0F;
        priceTextHeightCache = -1.0F;
        fontMetrics = new Paint.FontMetrics();
        priceTextWidthCache = new ChartCache(16);
        timeTextWidthCache = new ChartCache(16);
        textBaselineCache = -1.0F;
        legendOffsetY = 0.0F;
        logoOffset = ChartMetrics.fullScreenLeftOffset();
        formatCache = new ChartCache(128);
        scaleFocusDataX = 0.0F;
        highIndex = -1;
        lowIndex = -1;
        highPrice = -1.0F;
        lowPrice = -1.0F;
        // Formatter with a two-digit year and minute precision, in the default locale and time
        // zone.
        dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
        selectedOnLeft = true;
        orderRecordEntityList = new ArrayList<>();
        headerText = "";
        footerText = "";
        initAttributes(attrs);
        initView();
    }

    public void setOnFullScreenIconClickListener(FullScreenIconClickListener listener) {}

    public void setOnKChartViewClickListener(KChartViewClickListener listener) {}

    public void setOnKChartViewCurrentPriceClickListener(CurrentPriceClickListener listener) {}

    public void setOnKChartViewShowIndexChanged(ShowIndexChangedListener listener) {}

    public void setOnMainScaleYListener(MainScaleYListener listener) {}

    /**
     * Callbacks for the TP/SL tags. A tap selects or cancels a tag. During a drag,
     * getDragProfitText is asked for the tag text on every move. On release, onDragReleased gets
     * the final price, the side the price landed on (1 stop-loss, 0 take-profit) and the tag the
     * drag started from (0 take-profit, 1 stop-loss).
     */
    public interface OnTakeProfitStopLossListener {
        void onTakeProfitSelected();

        void onStopLossSelected();

        void onTakeProfitCancel();

        void onStopLossCancel();

        String getDragProfitText(float price, float openPrice, String volume, String orderType);

        void onDragReleased(float price, int lineType, int dragLineType);
    }

    /**
     * Called at the end of every draw that completes without an exception.
     */
    public interface PricePositionListener {
        void onCurrentPricePosition(float x, float y);
    }

    public interface MainScaleYListener {}

    public interface CurrentPriceClickListener {}

    public interface FullScreenIconClickListener {}

    public interface KChartViewClickListener {}

    public interface ShowIndexChangedListener {}

    /**
     * Receives the visible window's padded max and min values and the index and screen x of each
     * window edge; the two index parameters for max and min are passed as 0.
     */
    public interface MkChartRectListener {
        void onChartRect(long maxIndex, double max, long minIndex, double min, int startIndex, float startX, int stopIndex, float stopX);
    }

    public interface ChartEventListener {}
}
