/*
 * Draws one order's price line on a chart: a position line, take-profit or stop-loss, chosen by
 * the LineType given at construction. onDraw reads the order passed to setShareOrder and checks
 * that the price lies in the chart's value range. It then draws a left label (drawBuyLabel or
 * drawTpSlLabel), a line from the label's right edge, and a price tag at the right edge; when
 * highlighted, the line end gets a close icon (TP/SL) or a dot (position). Label and close-icon
 * hit rectangles go to the root component, and the paint and rectangle fields are reused and
 * recoloured on every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import cn.com.torrovo.R;
import cn.com.torrovo.data.init.ShareOrderData;

public class PriceLineOverlay extends BaseChartView implements RootComponent, IndicatorComponent {

    /**
     * Supplies the prices, volume, profit and digits for every draw; onDraw returns without
     * drawing while it is null.
     */
    public ShareOrderData shareOrder;
    /**
     * Fixed at construction; picks which branch of onDraw runs and which hit rectangles the label
     * and close icon register.
     */
    public LineType lineType;
    public Context context;
    /**
     * Its colour is reset in each onDraw branch, and its path effect comes only from
     * setLinePathEffect.
     */
    public Paint linePaint=null;

    public boolean isPositionLine;
    public Paint labelBgPaint=null;
    public Paint tagBgPaint=null;
    public Paint labelTextPaint=null;
    public Paint tagTextPaint=null;
    public Paint iconPaint=null;
    public Typeface mediumTypeface;
    public Typeface regularTypeface;
    public Paint labelBorderPaint=null;

    public float textPaddingDp = 4f;
    /**
     * Pixel value of textPaddingDp, set in initPaints; each label segment gets it on both sides,
     * and half of it sits above and below the label text.
     */
    public float textPadding = 0;

    public float maxTagWidth = 50;
    public float minTagHeight = 15;
    public float closeIconWidth = 16;   // 关闭按钮宽度
    public float closeIconHeight = 16;  // 关闭按钮高度
    public float tagSpacing = 10;

    /**
     * Distance from chartLeft to the label's left edge, computed in initPaints.
     */
    public float leftOffset = 0;
    public float horizontalPadding = 0;
    public float verticalPadding = 0;

    /**
     * Read once from AppConfig when the overlay is created, then used for every label and tag
     * corner.
     */
    public float cornerRadius = (Float) DimenUtil.getDimension(AppConfig.INSTANCE.getCornerRadius());

    /**
     * Shared by both label methods and read by drawCancelIcon to centre the icon, so the label
     * must be drawn before the icon in each frame.
     */
    public RectF labelRect = new RectF();

    public RectF closeIconRect = new RectF();

    /**
     * Reused output of expandRect, so each call overwrites the rectangle the previous call
     * returned.
     */
    public RectF expandedRect = new RectF();

    public RectF tagRect = new RectF();

    public float dotRadius = 0;

    /**
     * Switches labels to the filled style and replaces the line end with the close icon or dot;
     * only highlight and unhighlight change it.
     */
    public boolean highlighted = false;
    /**
     * When false the price tag is skipped, but the line still stops where the tag would have
     * started.
     */
    public boolean showPriceTag = true;

    public int closeIconRes = R.drawable.icon2_close_circle_24x24;

    public void unhighlight() {
        highlighted = false;
    }

    /**
     * 当前交易线类型
     */
    public static enum LineType {
        POSITION_LINE,      //持仓价格线
        TAKE_PROFIT,        //止盈线
        STOP_LOSS,          //止损线
    }



    public static enum OrderSide {
        BUY,
        SELL
    }

    /**
     * context is assigned before initPaints, which loads fonts through it. The inherited
     * drawEnabled flag starts false, so onDraw draws nothing until a caller turns it on, and the
     * order must be set by then or onDraw returns early.
     */
    public PriceLineOverlay(Context context, LineType lineType) {
        super(context);
        this.context = context;
        drawEnabled = false;
        this.lineType = lineType;
        isPositionLine = lineType == LineType.POSITION_LINE;
        ViewUtils.init(context);
        ViewUtils.init(chartContext);
        initPaints();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void highlight() {
        highlighted = true;
    }

    /**
     * Throws IllegalArgumentException for a negative maxPointNum or a non-positive coordinate
     * width or height; onDraw's catch prints it and skips the rest of that frame.
     */
    private void validateScale() {
        if (maxPointNum < 0) {
            throw new IllegalArgumentException("maxPointNum must be larger than 0");
        } else if (mCoordinateHeight <= 0) {
            throw new IllegalArgumentException("mCoordinateHeight can't be zero or smaller than zero");
        } else if (mCoordinateWidth <= 0) {
            throw new IllegalArgumentException("mCoordinateWidth can't be zero or smaller than zero");
        }
    }

    /**
     * Draws a white-filled circle with a 1dp blue stroke at the price's y; the Paint objects are
     * created anew on each call.
     */
    private void drawDot(Canvas canvas, float price, float x) {
        float y = priceToY(price);

        Paint dotFill = new Paint();
        dotFill.setColor(0xFFFFFFFF);
        dotFill.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, dotRadius, dotFill);

        Paint dotStroke = new Paint();
        dotStroke.setColor(context.getColor(R.color.c007fff));
        dotStroke.setStrokeWidth(dp2px(1.0f));
        dotStroke.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, dotRadius, dotStroke);
    }

    /**
     * A single horizontal segment at the price's y, stroked with linePaint, so its colour and dash
     * come from whatever was last set on that paint.
     */
    private void drawHorizontalLine(Canvas canvas, float price, float startX, float endX) {
        float y = priceToY(price);
        Path path = new Path();
        path.moveTo(startX, y);
        path.lineTo(endX, y);
        canvas.drawPath(path, linePaint);
    }


    /**
     * Builds every paint and converts the dp and sp sizes to pixels once; the draw methods only
     * recolour these paints afterwards.
     */
    private void initPaints() {

        mediumTypeface = FontLoader.load(context, R.font.gilroy_medium);
        regularTypeface = FontLoader.load(context, R.font.gilroy_regular);

        // onDraw reserves 2 * dotRadius + 0.5dp at the line's end for this dot.
        dotRadius = dp2px(3.0f);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(0.5f));

        labelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelTextPaint.setStyle(Paint.Style.FILL);
        labelTextPaint.setTypeface(mediumTypeface);
        labelTextPaint.setTextSize(dp2px(9.0f));
        labelTextPaint.setTextAlign(Paint.Align.LEFT);


        // 初始化TEXT背景画笔
        labelBgPaint = new Paint();

         labelBgPaint.setStyle(Paint.Style.FILL);
         labelBgPaint.setAntiAlias(true);

        // 初始化标签背景画笔
        tagBgPaint = new Paint();
        tagBgPaint.setStyle(Paint.Style.FILL);
        tagBgPaint.setAntiAlias(true);


        // 初始化标签边框画笔
        labelBorderPaint = new Paint();
        labelBorderPaint.setStyle(Paint.Style.STROKE);
        labelBorderPaint.setStrokeWidth(dp2px(0.5f));
        labelBorderPaint.setAntiAlias(true);

        // 初始化文字画笔
        tagTextPaint = new Paint();
        tagTextPaint.setStyle(Paint.Style.FILL);
        tagTextPaint.setAntiAlias(true);
        tagTextPaint.setTypeface(regularTypeface);

        tagTextPaint.setTextSize(sp2px(9.0f));
        tagTextPaint.setTextAlign(Paint.Align.CENTER);


        // 初始化图标画笔
        iconPaint = new Paint();

        textPadding = dp2px(textPaddingDp);
         // These replace the 16px field defaults, so the close icon is drawn 8dp square.
         closeIconWidth = dp2px(8f);
         closeIconHeight = dp2px(8f);

        horizontalPadding = dp2px(AppConfig.INSTANCE.getHorizontalPadding());
        verticalPadding = dp2px(AppConfig.INSTANCE.getVerticalPadding());

        // The display size follows the current orientation, so its width is the chart width in
        // portrait and landscape alike.
        float chartWidth = DisplayUtils.Companion.getScreenWidth();
        // For example, a 1080px screen, an 80px right margin and a width ratio of 0.1 give
        // leftOffset = (1080 - 80) * 0.1 = 100px.
        leftOffset = (chartWidth- (Float) DimenUtil.getDimension(AppConfig.INSTANCE.getRightMargin())) * AppConfig.INSTANCE.getWidthRatio();


        // When DeviceInfo.isFirstLaunch() returns false, the alternate close drawable is used.
        if (!DeviceInfo.isFirstLaunch()) {
            closeIconRes = R.drawable.icon2_close_circle_24x24_d;
        }
    }


    /**
     * Returns 0 for null, empty or unparsable text, so onDraw treats a TP or SL of 0 the same as a
     * missing one.
     */
    private float parseSafeFloat(String str) {
        float result = 0f;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Float.parseFloat(str);
            } catch (Exception ignore) {
            }
        }
        return result;
    }







    /**
     * All drawing sits in one try block: any exception, validateScale's included, is printed, and
     * the rest of the frame is skipped without rethrowing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (drawEnabled) {
                validateScale();
                ShareOrderData positionLineBean = shareOrder;
                if (positionLineBean == null) {
                    return;
                }
                // Only one of the three branches runs, since lineType is fixed for the instance.
                if (lineType == LineType.TAKE_PROFIT) {

                    String takeProfit = positionLineBean.getTakeProfit();

                    // A take-profit is drawn only when it is nonzero, below maxValue and at or
                    // above minValue rounded to the order's digits; otherwise the close-icon hit
                    // area is cleared so a hidden line can't be cancelled.
                    if (!(parseSafeFloat(takeProfit) != 0 && parseSafeFloat(takeProfit) < maxValue && parseSafeFloat(takeProfit) >= parseSafeFloat(DecimalFormatUtils.formatNumber(minValue, positionLineBean.getDigits(), true)))) {
                            getRootComponent().setTpCancelRectF(null);

                    } else {//有TP线
                        // linePaint and tagBgPaint take effect on the line and tag drawn below;
                        // drawTpSlLabel sets the label paints' colours again itself.
                        linePaint.setColor(AppConfig.INSTANCE.getTakeProfitColor());

                        labelBgPaint.setColor(highlighted ? AppConfig.INSTANCE.getTakeProfitColor() : Color.WHITE);

                        tagBgPaint.setColor(AppConfig.INSTANCE.getTakeProfitColor());
                        labelBorderPaint.setColor(AppConfig.INSTANCE.getTakeProfitColor());
                        labelTextPaint.setColor(highlighted ? Color.WHITE : chartContext.getResources().getColor(R.color.c1e1e1e));
                        tagTextPaint.setColor(Color.WHITE);

                        float startX = drawTpSlLabel(canvas, parseSafeFloat(takeProfit), "TP");
                        String priceText = DecimalFormatUtils.formatString(takeProfit, positionLineBean.getDigits(), true);
                        float textWidth = tagTextPaint.measureText(priceText);
                        // Leaves room at the right edge for the price tag: for example width 1000,
                        // horizontalPadding 8 and text width 60 give 1000 - 16 - 60 = 924.
                        float tpEndX =  mCoordinateWidth - 2*horizontalPadding - textWidth;

                        if (highlighted) {
                            // The icon and a 4dp gap are cut from the line's end, so the tag still
                            // starts at closeIconX + iconWidth + 4dp = tpEndX, the same spot as
                            // without highlight.
                            float closeIconX = tpEndX - closeIconWidth - dp2px(4) ;
                            drawCancelIcon(canvas, parseSafeFloat(takeProfit), closeIconX);
                            drawHorizontalLine(canvas, parseSafeFloat(takeProfit), startX, closeIconX);
                            if(showPriceTag)
                                drawPriceTag(canvas, parseSafeFloat(takeProfit), closeIconX + closeIconWidth + dp2px(4));
                        } else {
                            drawHorizontalLine(canvas, parseSafeFloat(takeProfit), startX, tpEndX);
                            if(showPriceTag)
                                drawPriceTag(canvas, parseSafeFloat(takeProfit), tpEndX);
                            // No icon is drawn in this state, so the TP cancel hit area is
                            // cleared.
                            getRootComponent().setTpCancelRectF(null);
                        }

                    }
                }

                if (lineType == LineType.STOP_LOSS) {
                    String stopLoss = positionLineBean.getStopLoss();
                    // Same visibility rule as take-profit; when hidden, the SL cancel hit area is
                    // cleared instead.
                    if(!(parseSafeFloat(stopLoss) != 0 && parseSafeFloat(stopLoss) < maxValue && parseSafeFloat(stopLoss) >= parseSafeFloat(DecimalFormatUtils.formatNumber(minValue, positionLineBean.getDigits(), true)))){
                        getRootComponent().setSlCancelRectF(null);
                    }else{//有SL线
                        // Stop-loss uses the sell colour for the line, tag and label border.
                        linePaint.setColor(AppConfig.INSTANCE.getSellColor());

                        labelBgPaint.setColor(highlighted ? AppConfig.INSTANCE.getSellColor(): Color.WHITE);
                        tagBgPaint.setColor(AppConfig.INSTANCE.getSellColor());
                        labelBorderPaint.setColor(AppConfig.INSTANCE.getSellColor());

                        labelTextPaint.setColor(highlighted ? Color.WHITE :  chartContext.getResources().getColor(R.color.c1e1e1e));

                        tagTextPaint.setColor(Color.WHITE);

                        float startX = drawTpSlLabel(canvas, parseSafeFloat(stopLoss), "SL");
                        String priceText = DecimalFormatUtils.formatString(stopLoss, positionLineBean.getDigits(), true);
                        float textWidth = tagTextPaint.measureText(priceText);
                        float tpEndX =  mCoordinateWidth - 2*horizontalPadding - textWidth;

                        if (highlighted) {
                            float closeIconX = tpEndX - closeIconWidth - dp2px(4) ;
                            drawCancelIcon(canvas, parseSafeFloat(stopLoss), closeIconX);
                            drawHorizontalLine(canvas, parseSafeFloat(stopLoss), startX, closeIconX);
                            if(showPriceTag)
                                drawPriceTag(canvas, parseSafeFloat(stopLoss), closeIconX + closeIconWidth + dp2px(4));
                        } else {
                            drawHorizontalLine(canvas, parseSafeFloat(stopLoss), startX, tpEndX);
                            if(showPriceTag)
                                drawPriceTag(canvas, parseSafeFloat(stopLoss), tpEndX);
                            getRootComponent().setSlCancelRectF(null);
                        }

                    }
                }

                if (lineType == LineType.POSITION_LINE) {
                    // Unlike TP and SL, an open price of 0 is not rejected; only the range check
                    // applies.
                    float curPrice = parseSafeFloat(positionLineBean.getOpenPrice());
                    if(!(curPrice < maxValue && curPrice >= parseSafeFloat(DecimalFormatUtils.formatNumber(minValue, positionLineBean.getDigits(), true)))){
                        return;
                    }

                    String cmd = positionLineBean.getCmd();

                    // The colour comes from TradeCalculator.isBuyType, while the BUY/SELL label
                    // text comes from the separate cmd check below.
                    int colorRes = TradeCalculator.INSTANCE.isBuyType(cmd) ?
                            AppConfig.INSTANCE.getBuyColor() :
                            AppConfig.INSTANCE.getSellColor();

                    linePaint.setColor(colorRes);

                    tagBgPaint.setColor(colorRes);

                    tagTextPaint.setColor(Color.WHITE);
                    String orderSide;
                    // cmd values "0", "2" and "4" are labelled BUY; any other value, null
                    // included, gives SELL.
                    if (!"0".equals(cmd) && !"2".equals(cmd) && !"4".equals(cmd)) {
                        orderSide = "SELL";
                    }else{
                        orderSide = "BUY";
                    }

                    // Returns the label's right edge, where the horizontal line begins.
                    float startX = drawBuyLabel(canvas, curPrice, orderSide);

                    String priceText = DecimalFormatUtils.formatNumber(curPrice, positionLineBean.getDigits(), true);
                    float textWidth = tagTextPaint.measureText(priceText);
                    float positionEndX =  mCoordinateWidth - 2*horizontalPadding - textWidth;
                    if (highlighted) {
                        // Room for the dot: its 2 * dotRadius width plus 0.5dp, so with the dot
                        // centred at closeIconX + dotRadius the tag still starts at positionEndX.
                        float closeIconX = positionEndX - dotRadius*2 -dp2px(0.5f) ;
                        drawDot(canvas, curPrice, closeIconX + dotRadius);
                        drawHorizontalLine(canvas, curPrice, startX, closeIconX);

                        if(showPriceTag)
                            drawPriceTag(canvas, curPrice, closeIconX + dotRadius*2 + dp2px(0.5f));
                    } else {
                        drawHorizontalLine(canvas, curPrice, startX, positionEndX);
                        if(showPriceTag)
                            drawPriceTag(canvas, curPrice, positionEndX);
                    }
                }

            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps a price linearly onto the view height, maxValue at y = 0 and min at the bottom.
     * Example: maxValue 110, minValue 100, height 200 and price 105 give 200 * (1 - 5 / 10) = 100.
     * A price below minValue becomes min itself and so lands at y = mCoordinateHeight.
     */
    public float priceToY(float price) {
        float max=maxValue;
        float min = Math.min(price, minValue);
        float yGap = max - min;
        return mCoordinateHeight * (1f - (price - min) / yGap);
    }


    /**
     * Decodes the bitmap on each call and centres it vertically on labelRect. The hit area it
     * registers for TP or SL is 60dp larger than the drawn icon on every side.
     */
    public final void drawCancelIcon(Canvas canvas, float tpPrice, float iconStartX) {
        priceToY(tpPrice);
        try {
            Bitmap closeIcon = BitmapFactory.decodeResource(context.getResources(), closeIconRes);

            // 图标垂直居中于标签
            closeIconRect.top = labelRect.top + (labelRect.bottom - labelRect.top) / 2f - closeIconHeight / 2f;
            closeIconRect.left = iconStartX ;
            closeIconRect.right = closeIconRect.left + closeIconWidth;
            closeIconRect.bottom = closeIconRect.top + closeIconHeight;
            canvas.drawBitmap(closeIcon, null, closeIconRect, iconPaint);

            if(lineType == LineType.TAKE_PROFIT)
                getRootComponent().setTpCancelRectF(expandRect(closeIconRect));
            if(lineType == LineType.STOP_LOSS)
                getRootComponent().setSlCancelRectF(expandRect(closeIconRect));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws a three-part label (side, volume in lots, profit), starting leftOffset right of
     * chartLeft and centred on the price's y, then returns its right edge.
     */
    public final float drawBuyLabel(Canvas canvas, float price, String type) {
        boolean isBuy="BUY".equals(type);
        float y = priceToY(price);
        // 计算文本尺寸
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        labelTextPaint.getFontMetrics(fontMetrics);
        // Height counts only the ascent plus verticalPadding; the descent is left out of the label
        // size.
        float textHeight = Math.abs(fontMetrics.ascent) + verticalPadding ;
        float textWidth = labelTextPaint.measureText(type);

        String volume = shareOrder.getVolume()+" "+context.getString(R.string.lots);
        float volumeWidth = labelTextPaint.measureText(volume);

        String priceText = shareOrder.getProfitUI();
        // getProfitUI is used first; only when it is null is the raw profit formatted in the
        // user's currency.
        if(priceText==null)
            priceText = DecimalFormatUtils.formatNumberByCurrency(Double.valueOf(shareOrder.getProfit()), UserSession.getCurrency(), true);
        float priceWidth = labelTextPaint.measureText(priceText);
        // 设置标签矩形
        labelRect.left = chartLeft  + leftOffset;
        labelRect.top = y;
        // Each of the three segments gets textPadding on both sides, hence 6 * textPadding.
        labelRect.right = labelRect.left+textWidth+volumeWidth+priceWidth+6*textPadding;
        labelRect.bottom = y + textHeight+textPadding;

        // The rect is first built downward from y, then shifted up by half its height to centre it
        // on y; for example a height of 16 at y = 100 spans 92 to 108.
        float height = labelRect.height();
        labelRect.top = labelRect.top  - height/2;
        labelRect.bottom = labelRect.bottom  - height/2;

        // x1Rect covers only the side segment: its right edge is the first divider, and
        // x2backgroundLine is the second, between volume and profit.
        RectF x1Rect = new RectF(labelRect.left, labelRect.top,  (labelRect.left + textWidth + textPadding*2), labelRect.bottom);


        float x2backgroundLine = x1Rect.right + volumeWidth+textPadding*2;

        Paint backgroundLinePaint = new Paint();

        // Highlighted, the whole label is filled in the side colour with translucent dividers;
        // otherwise it has a white body with a side-coloured first segment, border and dividers.
        if (highlighted) {

                labelBgPaint.setColor(isBuy ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBgPaint);

                labelBorderPaint.setColor(isBuy ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBorderPaint);

                backgroundLinePaint.setColor(context.getColor(R.color.c61ffffff));
                backgroundLinePaint.setStrokeWidth(dp2px(1));
                canvas.drawLine(x2backgroundLine, x1Rect.top,x2backgroundLine ,x1Rect.bottom, backgroundLinePaint);

                backgroundLinePaint.setStrokeWidth(dp2px(1));
                canvas.drawLine(x1Rect.right, x1Rect.top, x1Rect.right, x1Rect.bottom, backgroundLinePaint);

        } else {
            labelBgPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBgPaint);

            labelBgPaint.setColor(isBuy ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
            canvas.drawRoundRect(x1Rect, cornerRadius, cornerRadius, labelBgPaint);


            labelBorderPaint.setColor(isBuy ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
            canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBorderPaint);

            backgroundLinePaint.setColor(isBuy ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
            backgroundLinePaint.setStrokeWidth(dp2px(0.5f));
            canvas.drawLine(x2backgroundLine, x1Rect.top,x2backgroundLine ,x1Rect.bottom, backgroundLinePaint);

            backgroundLinePaint.setStrokeWidth(dp2px(2));
            canvas.drawLine(x1Rect.right, x1Rect.top, x1Rect.right, x1Rect.bottom, backgroundLinePaint);

        }

        labelTextPaint.setColor(Color.WHITE);
        // The baseline lies textPadding / 2 + verticalPadding / 2 below the top plus the ascent,
        // which leaves the same gap below the baseline, so the text is vertically centred.
        canvas.drawText(type, labelRect.left + textPadding, labelRect.top + textPadding/2 + textHeight - verticalPadding/2, labelTextPaint);

        labelTextPaint.setColor(highlighted ? Color.WHITE :  context.getColor(R.color.c1e1e1e));
        canvas.drawText(volume, x1Rect.right  + textPadding, labelRect.top + textPadding/2 + textHeight - verticalPadding/2, labelTextPaint);

        canvas.drawText(priceText, x2backgroundLine  + textPadding, labelRect.top +  textPadding/2 + textHeight - verticalPadding/2, labelTextPaint);

        // The label is registered as the position rectangle only for the position line.
        if(lineType == LineType.POSITION_LINE)
            getRootComponent().setPositionRectF(labelRect);
        return labelRect.right;
    }



    /**
     * Fills a tag from tagStartX to the view's right edge, centred on the price's y, with the
     * price formatted to the order's digits. Its height is ascent + 3 * verticalPadding, and the
     * baseline at top + ascent + 1.5 * verticalPadding leaves equal padding above and below.
     */
    public final void drawPriceTag(Canvas canvas, float price, float tagStartX) {
        String priceText = DecimalFormatUtils.formatNumber(price, shareOrder.getDigits(), true);
        Paint.FontMetricsInt fontMetrics = tagTextPaint.getFontMetricsInt();
        float textHeight = Math.abs(fontMetrics.ascent) + verticalPadding;

        float y = priceToY(price);
        tagRect.left = tagStartX;
        tagRect.top = y;
        tagRect.right =  mCoordinateWidth ;
        tagRect.bottom = y + textHeight + verticalPadding*2;

        float height = tagRect.height();
        tagRect.top = tagRect.top  - height/2;
        tagRect.bottom = tagRect.bottom  - height/2;

        float width = tagTextPaint.measureText(priceText);
        canvas.drawRoundRect(tagRect, cornerRadius, cornerRadius, tagBgPaint);
        // The text paint is centre-aligned, so putting the centre at left + horizontalPadding +
        // width / 2 leaves horizontalPadding before the text.
        canvas.drawText(priceText, tagRect.left + horizontalPadding + width/2,
                tagRect.top + textHeight + verticalPadding/2, tagTextPaint);
    }




    /**
     * Two-part version of drawBuyLabel with the same centring: type and volume, with 4 *
     * textPadding of padding. Any type other than "TP" gets the sell colour and is registered as
     * the SL rectangle.
     */
    public final float drawTpSlLabel(Canvas canvas, float price, String type) {
        boolean isTp="TP".equals(type);
        float y = priceToY(price);
        // 计算文本尺寸
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        labelTextPaint.getFontMetrics(fontMetrics);
        float textHeight = Math.abs(fontMetrics.ascent) + verticalPadding ;

        String volume = shareOrder.getVolume()+" "+context.getString(R.string.lots);
        float volumeWidth = labelTextPaint.measureText(volume);

        float textWidth = labelTextPaint.measureText(type);
        // 设置标签矩形
        labelRect.left = this.chartLeft  + leftOffset;
        labelRect.top = y;
        labelRect.right = labelRect.left+textWidth+volumeWidth+4*textPadding;
        labelRect.bottom = y + textHeight+textPadding;

        float height = labelRect.height();
        labelRect.top = labelRect.top  - height/2;
        labelRect.bottom = labelRect.bottom  - height/2;

        RectF xRect = new RectF(labelRect.left, labelRect.top,  (textPadding*2 + labelRect.left + textWidth), labelRect.bottom);

        // The only divider, at the right edge of the type segment.
        float backgroundLine = xRect.right ;

        Paint paint = new Paint();

        if (highlighted) {

                labelBgPaint.setColor(isTp ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBgPaint);

                labelBorderPaint.setColor(isTp ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBorderPaint);

                paint.setColor(context.getColor(R.color.c61ffffff));
                paint.setStrokeWidth(dp2px(1));
                canvas.drawLine(backgroundLine, xRect.top,backgroundLine ,xRect.bottom, paint);

        } else {
            labelBgPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBgPaint);

            labelBgPaint.setColor(isTp ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
            canvas.drawRoundRect(xRect, cornerRadius, cornerRadius, labelBgPaint);

            labelBorderPaint.setColor(isTp ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
            canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelBorderPaint);

            paint.setColor(isTp ? AppConfig.INSTANCE.getBuyColor() : AppConfig.INSTANCE.getSellColor());
            paint.setStrokeWidth(dp2px(2));
            canvas.drawLine(backgroundLine, xRect.top,backgroundLine ,xRect.bottom, paint);
        }

        labelTextPaint.setColor(Color.WHITE);
        canvas.drawText(type, xRect.left + textPadding, xRect.top + textPadding/2 + textHeight - verticalPadding/2, labelTextPaint);

        labelTextPaint.setColor(highlighted ? Color.WHITE :  context.getColor(R.color.c1e1e1e));
        canvas.drawText(volume, backgroundLine  + textPadding, labelRect.top + textPadding/2 + textHeight - verticalPadding/2, labelTextPaint);

        if(isTp)
            getRootComponent().setTpRectF(labelRect);
        else
            getRootComponent().setSlRectF(labelRect);
        return labelRect.right;
    }



    /**
     * Grows rect by 60dp on each side into the shared expandedRect and returns it, so an 8dp icon
     * gets a 128dp square tap area.
     */
    public final RectF expandRect(RectF rect) {
        float expandSize = dp2px(60);
        expandedRect.top = rect.top - expandSize;
        expandedRect.bottom = rect.bottom + expandSize;
        expandedRect.right = rect.right + expandSize;
        expandedRect.left = rect.left - expandSize;
        return expandedRect;
    }

    public ShareOrderData getShareOrder() {
        return shareOrder;
    }

    /**
     * Only stores the order; the setter does not request a redraw itself.
     */
    public void setShareOrder(ShareOrderData shareOrder){
        this.shareOrder = shareOrder;
    }

    /**
     * Set on linePaint, so it affects every later line this overlay draws.
     */
    public void setLinePathEffect(PathEffect effect) {
        linePaint.setPathEffect(effect);
    }
}
