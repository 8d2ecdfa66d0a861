/*
 * Draws one fixed kind of horizontal order line, chosen by Type at construction: the take-profit
 * price, the stop-loss price, or the position line at the open price. Each line carries a coloured
 * label. draw picks the price for that type, and drawOrderLine and drawTextStuff both convert it
 * to a Y position through caclY. TP and SL labels get a cancel icon, and its rectangle is handed
 * to the chart view, or cleared with null when the price is unset or off-screen. The position line
 * instead publishes a vertical band around its label to the chart view.
 */
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.view.kchart.interfaces.AboveCoordinatesView;
import cn.com.valbenia.common.view.kchart.interfaces.UnabelFocusedsView;
import cn.com.valbenia.util.MmkvDb;

import java.util.Objects;

/**
 * ZoomMoveViewContainer is used here without a type argument.
 */
public class OrderLine extends ZoomMoveViewContainer implements UnabelFocusedsView, AboveCoordinatesView {
    private Paint mLinePaint = null;//网格线画笔.
    private Paint mTextPaint = null;//文字画笔.
    private Paint mTextBgPaint = null;//文字背景
    private Paint mIconPaint = null;//图标画笔
    private int mTextColor = Color.WHITE;
    //文字与背景边框间的Padding
    private float mTextPaddingDP = 2;
    //从右边起算
    private float mIconPadding = 43;
    private float mIconOffsetTop = 3;
    private float mIconOffsetLeft = 37;
    private int iconWidth = 42;
    private int iconHeight = 42;
    private float mSpace;
    private ShareOrderBean mShareOrderBean;
    /**
     * Extra pixels added above and below the position label when publishing its band to the chart
     * view.
     */
    private float mTouchOffset = 10;
    /**
     * The type never changes after construction, so one instance handles only one of the three
     * branches in draw.
     */
    private Type type;
    private int iColorTakeProfit;
    private int iColorStopLoss;
    /**
     * The constructor's context, used only to decode the cancel icon bitmap.
     */
    private Context ctx;

    public OrderLine(Context context, Type type) {
        super(context);
        this.ctx = context;
        isShow = false;
        this.type = type;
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

        // The theme is read once at construction, so later theme changes do not recolour this
        // line.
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
        // Any exception, such as an unparsable open price or a null application context, silently
        // skips the rest of the frame.
        try {
            if (isShow) {
                checkParameter();
                if (mShareOrderBean == null) return;
                //止盈
                if (type == Type.TAKE_PROFIT) {
                    String takeProfit = mShareOrderBean.takeProfit;
                    // The lenient parseFloat runs first, so an empty or unparsable value yields 0
                    // and short-circuits before the strict Float.parseFloat calls. The lower bound
                    // compares against mYMin after a round trip through DataUtil.format with the
                    // order's digits.
                    if (parseFloat(takeProfit) != 0 && Float.parseFloat(takeProfit) < mYMax && Float.parseFloat(takeProfit) >=
                            Float.parseFloat(DataUtil.format(mYMin, mShareOrderBean.digits, true))) {
                        mLinePaint.setColor(ContextCompat.getColor(mContext,iColorTakeProfit));
                        mTextBgPaint.setColor(ContextCompat.getColor(mContext,iColorTakeProfit));
                        kStr = "#" + mShareOrderBean.order;
                        vStr = "  " + mShareOrderBean.volume + mContext.getString(R.string.lots);
                        oStr = "  " + DataUtil.format(takeProfit, mShareOrderBean.digits, true);
                        digits = vStr + oStr;
                        drawOrderLine(canvas, Float.parseFloat(takeProfit));//draw horizontal line
                        drawTextStuff(canvas, Float.parseFloat(takeProfit), kStr + digits + "  TP", true);//draw text

                    } else {
                        // No drawable take-profit means the chart view's icon rectangle is reset
                        // to null.
                        getChartView().setTpRectF(null);
                    }
                }
                //止损
                if (type == Type.STOP_LOSS) {
                    String stopLoss = mShareOrderBean.stopLoss;
                    if (parseFloat(stopLoss) != 0 && Float.parseFloat(stopLoss) < mYMax && Float.parseFloat(stopLoss) >=
                            Float.parseFloat(DataUtil.format(mYMin, mShareOrderBean.digits, true))) {
                        mLinePaint.setColor(ContextCompat.getColor(mContext,iColorStopLoss));
                        mTextBgPaint.setColor(ContextCompat.getColor(mContext,iColorStopLoss));
                        kStr = "#" + mShareOrderBean.order;
                        vStr = "  " + mShareOrderBean.volume + mContext.getString(R.string.lots);
                        oStr = "  " + DataUtil.format(stopLoss, mShareOrderBean.digits, true);
                        digits = vStr + oStr;
                        drawOrderLine(canvas, Float.parseFloat(stopLoss));//draw horizontal line
                        drawTextStuff(canvas, Float.parseFloat(stopLoss), kStr + digits + "  SL", true);//draw text
                    } else {
                        // Same reset for stop loss when the line is not drawn.
                        getChartView().setSlRectF(null);
                    }
                }
                //仓位线
                if (type == Type.POSITION_LINE) {
                    // No zero check is made here, and an unparsable open price throws into the
                    // catch below.
                    float price = Float.parseFloat(mShareOrderBean.openPrice);
                    if (price < mYMax && price >= Float.parseFloat(DataUtil.format(mYMin, mShareOrderBean.digits, true))) {
                        int cmd = mShareOrderBean.cmd;
                        //0. 买进Buy
                        //2. 买进限额交易Buy Limit
                        //4. 买进停损交易Buy Stop
                        //1. 卖出Sell
                        //3. 卖出限额交易Sell Limit
                        //5. 卖出停损交易Sell Stop
                        mLinePaint.setColor(mContext.getResources().getColor(R.color.blue_006bff));
                        mTextBgPaint.setColor(mContext.getResources().getColor(R.color.blue_006bff));
                        digits = DataUtil.format(price, mShareOrderBean.digits, true);
                        String buyStr = "";
                        // These are the same command groups that MovableOrderLine maps to BUY and
                        // SELL; any other value is labelled as sell.
                        if (cmd == 0 || cmd == 2 || cmd == 4) {
                            buyStr = mContext.getString(R.string.buy);
                        } else {
                            buyStr = mContext.getString(R.string.sell);
                        }
                        //#22665799  0.01手  0.62729  SL
                        kStr = "#" + mShareOrderBean.order;
                        // This label reads lots from the application context; requireNonNull
                        // throws when it is absent, and the frame is skipped.
                        vStr = "  " + mShareOrderBean.volume + Objects.requireNonNull(VauApplication.AppContextHolder.getAppContext()).getString(R.string.lots);
                        oStr = "  " + digits;
                        slStr = "  " + buyStr;
                        drawOrderLine(canvas, price);//draw horizontal line
                        // The position line passes false, so it never gets a cancel icon or sets a
                        // TP or SL rectangle.
                        drawTextStuff(canvas, price, kStr + vStr + oStr + slStr, false);//draw text
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 for null, empty or unparsable input, so a result of 0 here means unset.
     */
    public static float parseFloat(String value) {
        float number = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                number = Float.parseFloat(value);
            }
        } catch (Exception e) {

        }
        return number;
    }

    /**
     * 画横线
     *
     * @param canvas 画布
     * @param value  latitude 坐标Y值
     */
    private void drawOrderLine(Canvas canvas, float value) {
        // The price is converted to a Y position here, so callers pass prices, not coordinates.
        float top = caclY(value);
        Path path = new Path();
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
     * @param value  latitude 坐标Y值
     * @param latStr latitude 文字
     */
    private void drawTextStuff(Canvas canvas, float value, String latStr, boolean showCancelIcon) {
        float top = caclY(value);
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        mTextPaint.getFontMetrics(fontMetrics);
        float textH = Math.abs(fontMetrics.ascent);

        RectF textRect = new RectF();
        textRect.left = 0;
        textRect.top = top;
        // The width adds text width, padding on both sides and mIconPadding, which leaves room for
        // the icon at the right end.
        textRect.right = textRect.left + mTextPaint.measureText(latStr) + getPixelDp(mTextPaddingDP) * 2 + mIconPadding;
        textRect.bottom = textRect.top + textH + getPixelDp(mTextPaddingDP) * 2;


        // The box shifts up by its height so its bottom rests on the line.
        float offset = textRect.height();
        textRect.top -= offset;
        textRect.bottom -= offset;

        if (type == Type.POSITION_LINE) {
            // The band runs from the label top minus mTouchOffset to the bottom plus one plus
            // mTouchOffset, clamped to 0 and mCoordinateHeight.
            getChartView().setPosYTop(textRect.top - mTouchOffset >= 0 ? textRect.top - mTouchOffset : 0);
            getChartView().setPosYBottom(textRect.bottom + 1 + mTouchOffset <= mCoordinateHeight ? textRect.bottom + 1 + mTouchOffset : mCoordinateHeight);
        }

        canvas.drawRoundRect(textRect, 4, 4, mTextBgPaint);//draw background

        float x = textRect.left + getPixelDp(mTextPaddingDP);
        float y = textRect.top + getPixelDp(mTextPaddingDP) / 2 + textH;
        canvas.drawText(latStr, x, y, mTextPaint);

        //draw icon
        if (showCancelIcon) {
            // The bitmap is decoded from resources on every draw.
            Bitmap rectBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.take_stop_cancel);
            RectF bitmapRectF = new RectF();
            // The icon is anchored to the label's top-right corner and overlaps it. The offsets
            // and the 42-unit size are used as given, without passing through getPixelDp.
            bitmapRectF.top = textRect.top - mIconOffsetTop;
            bitmapRectF.left = textRect.right - mIconOffsetLeft;
            bitmapRectF.right = bitmapRectF.left + iconWidth;
            bitmapRectF.bottom = bitmapRectF.top + iconHeight;
            canvas.drawBitmap(rectBitmap, null, bitmapRectF, null);
            // The chart view keeps the rectangle where the icon was just drawn, one per line type.
            if (type == Type.TAKE_PROFIT) {
                getChartView().setTpRectF(bitmapRectF);
            }
            if (type == Type.STOP_LOSS) {
                getChartView().setSlRectF(bitmapRectF);
            }
        }
    }


    public float caclY(float value) {
        float maxValue = mYMax;
        // Taking the minimum with value keeps a price just below mYMin at the bottom edge (y
        // equals the height) instead of below the plot. With mYMax 2, mYMin 1, height 100 and
        // value 1.5, the result is (1 - 0.5) * 100 = 50.
        float minValue = Math.min(value, mYMin);
        return (1 - ((value - minValue)) / (maxValue - minValue)) * mCoordinateHeight;
    }

    /**
     * 验证参数是否合法，非法时抛出异常
     */
    private void checkParameter() {
        // Only negative point counts fail; zero passes. Every throw is caught in draw.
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
        // Unlike MovableOrderLine, no direction is derived here; the position label reads cmd on
        // each draw.
        this.mShareOrderBean = mShareOrderBean;
    }

    public ShareOrderBean getOrderData() {
        return this.mShareOrderBean;
    }

    /**
     * Used by MovableOrderLine to pick the bid or ask comparison for its TP/SL rule.
     */
    public enum Direction {BUY, SELL}

    /**
     * Selects which price this instance draws: open price, takeProfit or stopLoss.
     */
    public enum Type {POSITION_LINE, TAKE_PROFIT, STOP_LOSS}
}
