// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. A plain View holding its layers (ViewContainer children), its grid settings, cross line and order lines.
// It draws only what the layers draw (the order lines), hands the shown range and its min/max from the focused
// layer to the other layers and the axis labels to the app's adapters, and reports a tap as a click on the chart
// or on an order line's cancel icon / label.
package cn.com.valbenia.common.view.kchart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.com.valbenia.common.view.kchart.adapter.FocusedCoordinateAdapter;
import cn.com.valbenia.common.view.kchart.viewbeans.CandleLine;
import cn.com.valbenia.common.view.kchart.viewbeans.Coordinates;
import cn.com.valbenia.common.view.kchart.viewbeans.CrossLine;
import cn.com.valbenia.common.view.kchart.viewbeans.MovableOrderLine;
import cn.com.valbenia.common.view.kchart.viewbeans.OrderLine;
import cn.com.valbenia.common.view.kchart.viewbeans.ViewContainer;

import java.util.ArrayList;
import java.util.List;

public class ChartViewImp extends View {
    private final List<ViewContainer<Object>> mChildren = new ArrayList<>();
    private final List<ChartViewImp> mFollowers = new ArrayList<>();
    private ViewContainer mFocusedView;
    private Coordinates mCoordinates;
    private CrossLine mCrossLine;
    private OrderLine mPositionLine, mTakeProfitLine, mStopLossLine;
    private MovableOrderLine mMovableLine;
    private OnChartViewClickListener mOnChartViewClickListener;
    private OnOrderLineClickListener mOnOrderLineClickListener;
    private ChartViewImp mBindMainView, mBindSubView, mBindVolumeView;
    private int mMarginRight, mTopHeight, mSubViewTopHeight;
    private boolean isSubChart, isVolumeChartVisible, isMovingPostionLine;
    private RectF mTpRectF, mSlRectF;
    private float mPosYTop, mPosYBottom;

    public ChartViewImp(Context context) {
        this(context, null);
    }

    public ChartViewImp(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoordinates = new Coordinates(context);
        mCrossLine = new CrossLine(context);
        mPositionLine = new OrderLine(context, OrderLine.Type.POSITION_LINE);
        mTakeProfitLine = new OrderLine(context, OrderLine.Type.TAKE_PROFIT);
        mStopLossLine = new OrderLine(context, OrderLine.Type.STOP_LOSS);
        mMovableLine = new MovableOrderLine(context);
        for (ViewContainer vc : new ViewContainer[]{mCoordinates, mCrossLine, mPositionLine, mTakeProfitLine, mStopLossLine, mMovableLine}) {
            vc.setChartView(this);
        }
    }

    public interface OnChartViewClickListener {
        void onClick(View v, ViewContainer viewContainer);
    }

    public interface OnOrderLineClickListener {
        void onTPCancel();

        void onSLCancel();

        void onPositionLineClick();
    }

    public interface OnOrderLineMoveListener {
        void onMoving(float newPrice, boolean isMaxRange);

        void onMoveOver(float newPrice, boolean isTP);
    }

    // ---- layers ----
    @SuppressWarnings("unchecked")
    public void addChild(ViewContainer child) {
        child.setChartView(this);
        child.setCoordinate(getWidth(), getHeight(), 0, mMarginRight);
        mChildren.add(child);
        if (child.isFocused()) {
            setFocusedView(child);
        }
    }

    public void removeAllChildren() {
        mChildren.clear();
        mFocusedView = null;
    }

    public List<ViewContainer<Object>> getChildren() {
        return mChildren;
    }

    public void setFocusedView(ViewContainer view) {
        for (ViewContainer<Object> child : mChildren) {
            if (child != view) child.loseFocused();
        }
        mFocusedView = view;
    }

    public ViewContainer getFocusedView() {
        return mFocusedView;
    }

    /** The other layers take the focused layer's shown range and min/max; the axis labels follow. */
    @SuppressWarnings("unchecked")
    public void requestSyncDataWithFocused() {
        syncWithFocused();
        for (ChartViewImp follower : mFollowers) {
            follower.syncWithFocused();
        }
    }

    @SuppressWarnings("unchecked")
    private void syncWithFocused() {
        if (mChildren == null || mFocusedView == null) return;
        float[] extreme = mFocusedView.calculateExtremeY();
        List<ViewContainer> layers = new ArrayList<>(mChildren);
        layers.add(mPositionLine);
        layers.add(mTakeProfitLine);
        layers.add(mStopLossLine);
        layers.add(mMovableLine);
        layers.add(mCrossLine);
        for (ViewContainer layer : layers) {
            layer.setCoordinate(getWidth(), getHeight(), 0, mMarginRight);
            if (layer == mFocusedView) continue;
            layer.setShownPointNums(mFocusedView.getShownPointNums());
            layer.setDrawPointIndex(mFocusedView.getDrawPointIndex());
            layer.setYMinMax(extreme[0], extreme[1]);
        }
        if (mFocusedView instanceof CandleLine) {
            ((ViewContainer) mMovableLine).setDataList(mFocusedView.getDataList());
        }
        mCoordinates.updateScales(mFocusedView);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        syncWithFocused();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        syncWithFocused();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ViewContainer<Object> child : new ArrayList<>(mChildren)) {
            if (child.isShow()) child.draw(canvas);
        }
        mPositionLine.draw(canvas);
        mTakeProfitLine.draw(canvas);
        mStopLossLine.draw(canvas);
        mMovableLine.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX(), y = event.getY();
            if (mOnOrderLineClickListener != null && mTakeProfitLine.isShow() && mTpRectF != null && mTpRectF.contains(x, y)) {
                mOnOrderLineClickListener.onTPCancel();
            } else if (mOnOrderLineClickListener != null && mStopLossLine.isShow() && mSlRectF != null && mSlRectF.contains(x, y)) {
                mOnOrderLineClickListener.onSLCancel();
            } else if (mOnOrderLineClickListener != null && mPositionLine.isShow() && y >= mPosYTop && y <= mPosYBottom) {
                mOnOrderLineClickListener.onPositionLineClick();
            } else if (mOnChartViewClickListener != null) {
                mOnChartViewClickListener.onClick(this, mFocusedView);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnChartViewClickListener(OnChartViewClickListener listener) {
        mOnChartViewClickListener = listener;
    }

    public void setOnOrderLineClickListener(OnOrderLineClickListener listener) {
        mOnOrderLineClickListener = listener;
    }

    public void setOnOrderLineMoveListener(OnOrderLineMoveListener listener) {
        mMovableLine.setOnOrderLineMoveListener(listener);
    }

    // ---- grid ----
    public void setCoordinateBackground(int color) {
        mCoordinates.setBackgroundColor(color);
        setBackgroundColor(color);
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    /** Width of num characters of the axis text. */
    public float getCoordinateLeftTextWidth(int num) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < num; i++) sb.append('0');
        return paint.measureText(sb.toString());
    }

    public void setCoordinateLineEffect(PathEffect effect) {
        mCoordinates.setLineEffect(effect);
    }

    public void setCoordinateTextGravity(Coordinates.TextGravity gravity) {
        mCoordinates.setTextGravity(gravity);
    }

    public void setCoordinateLineColor(int color) {
        mCoordinates.setLineColor(color);
    }

    public void setCoordinateTextColor(int color) {
        mCoordinates.setTextColor(color);
    }

    public void setCoordinateLatitudeNum(int num) {
        mCoordinates.setLatitudeNum(num);
    }

    public void setCoordinateLongitudeNum(int num) {
        mCoordinates.setLongitudeNum(num);
    }

    public void setCoordinateRightTextSize(float size) {
        mCoordinates.setRightTextSize(size);
    }

    public void setCoordinateBottomTextSize(float size) {
        mCoordinates.setBottomTextSize(size);
    }

    public void setYPaddingPercent(float percent) {
        mCoordinates.setYPaddingPercent(percent);
    }

    public float getYPaddingPercent() {
        return mCoordinates.getYPaddingPercent();
    }

    public void setCoordinateScaleAdapter(Coordinates.CoordinateScaleAdapter adapter) {
        if (adapter instanceof FocusedCoordinateAdapter) {
            ((FocusedCoordinateAdapter) adapter).setChartView(this);
        }
        mCoordinates.setScaleAdapter(adapter);
    }

    public void setXScaleAdapter(Coordinates.ScaleXAdapter adapter) {
        mCoordinates.setXScaleAdapter(adapter);
    }

    public void setYScaleAdapter(Coordinates.ScaleYAdapter adapter) {
        mCoordinates.setYScaleAdapter(adapter);
    }

    public float getCoordinateHeight() {
        return getHeight();
    }

    // ---- linked charts ----
    public void followTouch(ChartViewImp main) {
        if (!main.mFollowers.contains(this)) main.mFollowers.add(this);
    }

    public void setSubChart(boolean subChart) {
        isSubChart = subChart;
    }

    public void setBindMainView(ChartViewImp view) {
        mBindMainView = view;
    }

    public void setBindSubView(ChartViewImp view) {
        mBindSubView = view;
    }

    public void setBindVolumeView(ChartViewImp view) {
        mBindVolumeView = view;
    }

    public void setTopHeight(int topHeight) {
        mTopHeight = topHeight;
    }

    public void setSubViewTopHeight(int topHeight) {
        mSubViewTopHeight = topHeight;
    }

    public void setVolumeChartVisible(boolean visible) {
        isVolumeChartVisible = visible;
    }

    public CrossLine getCrossLine() {
        return mCrossLine;
    }

    /** Hands the cross line back to the main chart: this chart's cross line is hidden. */
    public void backToMainControl() {
        mCrossLine.setShow(false);
    }

    // ---- order lines ----
    public OrderLine getPositionLine() {
        return mPositionLine;
    }

    public MovableOrderLine getMovableLine() {
        return mMovableLine;
    }

    public OrderLine getTakeProfitLine() {
        return mTakeProfitLine;
    }

    public OrderLine getStopLossLine() {
        return mStopLossLine;
    }

    public void setMovingPostionLine(boolean moving) {
        isMovingPostionLine = moving;
    }

    public boolean getMovingPostionLine() {
        return isMovingPostionLine;
    }

    public void setTpRectF(RectF rectF) {
        mTpRectF = rectF;
    }

    public void setSlRectF(RectF rectF) {
        mSlRectF = rectF;
    }

    public void setPosYTop(float y) {
        mPosYTop = y;
    }

    public void setPosYBottom(float y) {
        mPosYBottom = y;
    }
}
