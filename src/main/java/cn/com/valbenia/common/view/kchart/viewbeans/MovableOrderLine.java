/*
 * Draws a draggable horizontal order line across the chart, with a coloured label reading "#order
 * volume lots  price  TP/SL". draw places the line at the order's open price, or at the last touch
 * Y when the chart view reports a moving position line. It converts that Y back to a price and
 * marks it TP or SL against the last candle's bid (buy) or ask (sell). move clamps the touch Y
 * between minHeight and maxHeight, which draw writes, and reports the derived price and legality
 * to the move listener. draw must therefore run before dragging for the clamp to have real bounds.
 */
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.view.kchart.interfaces.AboveCoordinatesView;
import cn.com.valbenia.common.view.kchart.interfaces.UnabelFocusedsView;
import cn.com.valbenia.common.view.kchart.views.ChartViewImp;
import cn.com.valbenia.util.MmkvDb;

/**
 * mDataList holds CandleLineBean entries; only the last one is read, for its original bid and ask.
 */
public class MovableOrderLine extends ZoomMoveViewContainer<CandleLine.CandleLineBean> implements UnabelFocusedsView, AboveCoordinatesView {
    private Paint mLinePaint = null;//网格线画笔.
    private Paint mTextPaint = null;//文字画笔.
    private Paint mTextBgPaint = null;//文字背景
    private Paint mIconPaint = null;//图标画笔
    private int mTextColor = Color.WHITE;
    //文字与背景边框间的Padding
    private float mTextPaddingDP = 2;
    //从右边起算
    private float mIconPadding = 43;
    private float mIconOffsetTop = 2;
    private float mIconOffsetLeft = 36;
    private int iconWidth = 40;
    private int iconHeight = 40;
    private float mSpace;
    /**
     * Drag limits for mPointF.y: minHeight is the label height plus one, set in drawTextStuff, and
     * maxHeight is the coordinate height, set in draw. Both stay 0 until the first successful
     * draw, so a touch before then clamps y to 0.
     */
    private float minHeight = 0, maxHeight = 0;
    //维护点的位置
    private PointF mPointF = new PointF();
    //记录绘图状态
    private State state = State.STANDBY;
    private ShareOrderBean mShareOrderBean;
    private OrderLine.Direction direction;
    private ChartViewImp.OnOrderLineMoveListener moveListener;
    /**
     * These hold colour resource ids, not colour values; draw resolves them through ContextCompat
     * on every frame.
     */
    private int iColorTakeProfit;
    private int iColorStopLoss;

    public MovableOrderLine(Context context) {
        super(context);
        // Hidden by default, so draw paints nothing until isShow is turned on elsewhere.
        isShow = false;
        init();
    }

    private void init() {
        //初始化
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);//画线
        mLinePaint.setStrokeWidth(getPixelDp(1));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(getPixelSp(8));
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mTextBgPaint = new Paint();
        mTextBgPaint.setStyle(Paint.Style.FILL);
        mTextBgPaint.setAntiAlias(true);

        mSpace = getPixelSp(2);

        // The theme is read once here, so a theme switch after construction does not recolour an
        // existing line.
        int state_value = MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT);
        if (state_value == Constants.THEME_DARK) {
            //绿色
            iColorTakeProfit = R.color.green_149981;
            //红色
            iColorStopLoss = R.color.red_a7404a;
        } else {
            iColorTakeProfit = R.color.green_1dd1a1;
            iColorStopLoss = R.color.red_ee5253;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        String slStr, kStr, vStr, oStr, digits;
        // Any exception aborts the whole frame without drawing, for example from checkParameter,
        // an unparsable openPrice or an empty mDataList.
        try {
            if (isShow) {
                checkParameter();
                if (mShareOrderBean == null) return;
                float price = Float.parseFloat(mShareOrderBean.openPrice);
                // Both bounds are strict, so an open price equal to mYMin or mYMax draws nothing
                // and leaves maxHeight unchanged.
                if (price < mYMax && price > mYMin) {
                    float openPriceY = mCoordinateHeight;
                    maxHeight = openPriceY;
                    //计算出 opePriceY
                    if (getChartView().getMovingPostionLine()) {
                        openPriceY = mPointF.y;
                    } else {
                        // Linear mapping with y growing downward: with mYMin 1.0, mYMax 2.0,
                        // height 100 and price 1.75, ratioY is 0.75 and y is 25.
                        float ratioY = (price - mYMin) / (mYMax - mYMin);
                        openPriceY = mCoordinateHeight * (1 - ratioY);
                    }

                    // This is the inverse of the mapping above, so a dragged line shows the price
                    // under the finger, and an undragged one round-trips to the open price. With
                    // the same numbers, y 25 gives 1/100*75+1 = 1.75.
                    price = (mYMax - mYMin) / mCoordinateHeight * (mCoordinateHeight - openPriceY) + mYMin;
                    digits = DataUtil.format(price, mShareOrderBean.digits, true);
                    slStr = "";

                    // Requires at least one candle; an empty list throws here and the catch below
                    // skips the frame.
                    CandleLine.CandleLineBean bean = mDataList.get(mDataList.size() - 1);

                    // A buy line at or above the bid counts as take profit, and a sell line at or
                    // below the ask does too; anything else is stop loss. If direction was never
                    // set, neither branch runs, so the paints keep their previous colours and no
                    // TP/SL suffix is added.
                    if (direction == OrderLine.Direction.BUY) {
                        if ((price >= bean.getOriginalBid())) {
                            //止盈
                            mLinePaint.setColor(ContextCompat.getColor(mContext,iColorTakeProfit));
                            mTextBgPaint.setColor(ContextCompat.getColor(mContext,iColorTakeProfit));
                            slStr = "  TP";
                        } else {
                            //止损
                            mLinePaint.setColor(ContextCompat.getColor(mContext,iColorStopLoss));
                            mTextBgPaint.setColor(ContextCompat.getColor(mContext,iColorStopLoss));
                            slStr = "  SL";
                        }
                    } else if (direction == OrderLine.Direction.SELL) {
                        if (price <= bean.getOriginalAsk()) {
                            //止盈
                            mLinePaint.setColor(ContextCompat.getColor(mContext,iColorTakeProfit));
                            mTextBgPaint.setColor(ContextCompat.getColor(mContext,iColorTakeProfit));
                            slStr = "  TP";
                        } else {
                            //止损
                            mLinePaint.setColor(ContextCompat.getColor(mContext,iColorStopLoss));
                            mTextBgPaint.setColor(ContextCompat.getColor(mContext,iColorStopLoss));
                            slStr = "  SL";
                        }
                    }
                    //#22665799  0.01手  0.62729  SL
                    kStr = "#" + mShareOrderBean.order;
                    // The pieces join into one label, for example "#123  0.01lots  1.75000  TP",
                    // with the lots text taken from resources.
                    vStr = "  " + mShareOrderBean.volume + mContext.getString(R.string.lots);
                    oStr = "  " + digits;
                    drawOrderLine(canvas, openPriceY);//draw horizontal line
                    drawTextStuff(canvas, openPriceY, kStr + vStr + oStr + slStr);//draw text
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * 画横线
     *
     * @param canvas 画布
     * @param top    latitude 坐标Y值
     */
    private void drawOrderLine(Canvas canvas, final float top) {
        Path path = new Path();
        // The line spans the plot from the left margin to the width minus the right margin, both
        // shifted by the stroke width.
        float startX = mCoordinateMarginLeft + mLinePaint.getStrokeWidth();
        float endX = mCoordinateWidth + mLinePaint.getStrokeWidth() - mCoordinateMarginRight;
        path.moveTo(startX, top);
        path.lineTo(endX, top);
        canvas.drawPath(path, mLinePaint);
    }

    /**
     * 画横线上的文字
     *
     * @param canvas 画布
     * @param top    latitude 坐标Y值
     * @param latStr latitude 文字
     */
    private void drawTextStuff(Canvas canvas, final float top, String latStr) {
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        mTextPaint.getFontMetrics(fontMetrics);
        // The ascent alone sets the label height, since the text is drawn with its baseline inside
        // the box.
        float textH = Math.abs(fontMetrics.ascent);

        RectF textRect = new RectF();
        textRect.left = 0;
        textRect.top = top;
        // The box width adds padding on both sides plus mIconPadding, leaving room on the right.
        textRect.right = textRect.left + mTextPaint.measureText(latStr) + getPixelDp(mTextPaddingDP) * 2 + mIconPadding;
        textRect.bottom = textRect.top + textH + getPixelDp(mTextPaddingDP) * 2;


        // The box shifts up by its own height so its bottom sits on the line.
        float offset = textRect.height();
        textRect.top -= offset;
        textRect.bottom -= offset;
        // Stored for move, so dragging cannot push the line high enough for its label to leave the
        // top.
        minHeight = 1 + textRect.bottom - textRect.top;

        canvas.drawRoundRect(textRect, 4, 4, mTextBgPaint);//draw background

        float x = textRect.left + getPixelDp(mTextPaddingDP);
        float y = textRect.top + getPixelDp(mTextPaddingDP) / 2 + textH;
        canvas.drawText(latStr, x, y, mTextPaint);
    }


    @Override
    public void move(MotionEvent event) {
        // DOWN and MOVE update the position and report onMoving; CANCEL and UP report onMoveOver.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mPointF.x = 0;
                // x is never used and stays 0. The next step clamps y into [minHeight, maxHeight];
                // since the lower bound is checked first, maxHeight wins if minHeight ever exceeds
                // it.
                mPointF.y = event.getY();
                //线上下限制
                mPointF.y = mPointF.y < minHeight ? minHeight : mPointF.y > maxHeight ? maxHeight : mPointF.y;
                //回调
                if (moveListener != null) {
                    CandleLine.CandleLineBean bean = mDataList.get(mDataList.size() - 1);
                    // This is the same Y-to-price mapping draw uses, so the callback price matches
                    // the label. It also needs a non-empty mDataList, and unlike draw this method
                    // does not catch the exception.
                    float price = (mYMax - mYMin) / mCoordinateHeight * (mCoordinateHeight - mPointF.y) + mYMin;
                    //判断数据是否合法
                    boolean isLegal = false;
                    if (direction == OrderLine.Direction.BUY) {
                        if (price >= bean.getOriginalBid()) {
                            isLegal = true;
                        }
                    } else if (direction == OrderLine.Direction.SELL) {
                        if (price <= bean.getOriginalAsk()) {
                            isLegal = true;
                        }
                    }
                    // Legality uses the same bid/ask rule that chooses TP or SL in draw; a null
                    // direction always reports false.
                    moveListener.onMoving(price, isLegal);
                }
                break;
            // CANCEL falls through to UP, so a cancelled gesture still finishes with onMoveOver.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:
                if (moveListener != null) {
                    CandleLine.CandleLineBean bean = mDataList.get(mDataList.size() - 1);
                    // No event Y is read here; the price comes from the last position stored by
                    // DOWN or MOVE.
                    float price = (mYMax - mYMin) / mCoordinateHeight * (mCoordinateHeight - mPointF.y) + mYMin;
                    //判断数据是否合法
                    boolean isLegal = false;
                    if (direction == OrderLine.Direction.BUY) {
                        if (price >= bean.getOriginalBid()) {
                            isLegal = true;
                        }
                    } else if (direction == OrderLine.Direction.SELL) {
                        if (price <= bean.getOriginalAsk()) {
                            isLegal = true;
                        }
                    }
                    moveListener.onMoveOver(price, isLegal);
                }
                break;
        }
    }

    /**
     * 验证参数是否合法，非法时抛出异常
     */
    private void checkParameter() {
        // Zero passes this check; only negative counts throw. Every throw here is caught in draw.
        if (mShownPointNums < 0) {
            throw new IllegalArgumentException("maxPointNum must be larger than 0");
        }

        if (mCoordinateHeight <= 0) {
            throw new IllegalArgumentException("mCoordinateHeight can't be zero or smaller than zero");
        }

        if (mCoordinateWidth <= 0) {
            throw new IllegalArgumentException("mCoordinateWidth can't be zero or smaller than zero");
        }

    }

    /**
     * 设置虚线效果
     *
     * @param pathEffect 效果
     */
    public void setLatitudeLineEffect(PathEffect pathEffect) {
        mLinePaint.setPathEffect(pathEffect);
    }


    /**
     * @param color 文字的颜色
     */
    public void setTextColor(@ColorInt int color) {
        mTextColor = color;
        mTextPaint.setColor(color);
    }


    /**
     * @param size 文字的大小
     */
    public void setTextSize(float size) {
        // The size goes through getPixelSp in the same way as the default of 8 set in init.
        mTextPaint.setTextSize(getPixelSp(size));
    }

    /**
     * 设置线宽
     *
     * @param width 线宽
     */
    public void setLineWidth(float width) {
        mLinePaint.setStrokeWidth(getPixelDp(width));
    }


    public void setOrderData(ShareOrderBean mShareOrderBean) {
        this.mShareOrderBean = mShareOrderBean;
        if (mShareOrderBean != null) {
            // Commands 0, 2 and 4 map to BUY, and every other value maps to SELL. A null order
            // leaves the previous direction in place.
            if (this.mShareOrderBean.cmd == 0 || this.mShareOrderBean.cmd == 2 || this.mShareOrderBean.cmd == 4) {
                this.direction = OrderLine.Direction.BUY;
            } else {
                //1. 卖出Sell
                //3. 卖出限额交易Sell Limit
                //5. 卖出停损交易Sell Stop
                this.direction = OrderLine.Direction.SELL;
            }
        }
    }

    public ShareOrderBean getOrderData() {
        return this.mShareOrderBean;
    }

    public void setOnOrderLineMoveListener(ChartViewImp.OnOrderLineMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public State getState() {
        return state;
    }

    /**
     * The state is only stored and returned here; this class never reads it.
     */
    public void setState(State state) {
        this.state = state;
    }


    public enum State {
        STANDBY, POSITIONED
    }

}
