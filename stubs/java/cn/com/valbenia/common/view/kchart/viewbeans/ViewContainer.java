// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. A layer of a ChartViewImp that keeps its data list, its shown range and the values the app sets; it draws nothing.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.MotionEvent;

import cn.com.valbenia.common.view.kchart.views.ChartViewImp;

import java.util.ArrayList;
import java.util.List;

public class ViewContainer<T> {
    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected boolean isShow = true;
    protected boolean isFocused = false;
    protected float mYMax, mYMin;
    protected float mCoordinateWidth, mCoordinateHeight;
    protected float mCoordinateMarginLeft, mCoordinateMarginRight;
    protected int mDrawPointIndex = 0;
    protected int mShownPointNums = 0;
    protected int mDefaultShowPointNums = 0;
    protected int mMinShownPointNums = 0;
    protected int mMaxShownPointNums = 0;
    protected ExtremeCalculatorInterface mExtremeCalculator;
    private ChartViewImp mChartView;

    public ViewContainer(Context context) {
        this.mContext = context;
    }

    /** Gives the visible min and max over data indexes [startIndex, endIndex). */
    public interface ExtremeCalculatorInterface {
        float onCalculateMax(int startIndex, int endIndex);

        float onCalculateMin(int startIndex, int endIndex);
    }

    public void draw(Canvas canvas) {
    }

    public void move(MotionEvent event) {
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setVisible(boolean visible) {
        isShow = visible;
    }

    public void requestFocused() {
        isFocused = true;
        if (mChartView != null) {
            mChartView.setFocusedView(this);
        }
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void loseFocused() {
        isFocused = false;
    }

    public void setExtremeCalculatorInterface(ExtremeCalculatorInterface calculator) {
        mExtremeCalculator = calculator;
    }

    /** {min, max} over the shown range, from the calculator when one is set. */
    public float[] calculateExtremeY() {
        int start = mDrawPointIndex;
        int end = Math.min(mDataList.size(), mDrawPointIndex + mShownPointNums);
        if (mExtremeCalculator != null) {
            mYMin = mExtremeCalculator.onCalculateMin(start, end);
            mYMax = mExtremeCalculator.onCalculateMax(start, end);
        }
        return new float[]{mYMin, mYMax};
    }

    public void setYMinMax(float min, float max) {
        mYMin = min;
        mYMax = max;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public void setDefaultShowPointNums(int nums) {
        mDefaultShowPointNums = nums;
        mShownPointNums = nums;
    }

    public int getDefaultShowPointNums() {
        return mDefaultShowPointNums;
    }

    public void setMinShownPointNums(int nums) {
        mMinShownPointNums = nums;
    }

    public void setMaxShownPointNums(int nums) {
        mMaxShownPointNums = nums;
    }

    public int getShownPointNums() {
        return mShownPointNums;
    }

    public void setShownPointNums(int nums) {
        mShownPointNums = nums;
    }

    public void setDrawPointIndex(int index) {
        mDrawPointIndex = Math.max(0, index);
    }

    public int getDrawPointIndex() {
        return mDrawPointIndex;
    }

    public void setCoordinate(float width, float height, float marginLeft, float marginRight) {
        mCoordinateWidth = width;
        mCoordinateHeight = height;
        mCoordinateMarginLeft = marginLeft;
        mCoordinateMarginRight = marginRight;
    }

    public void setChartView(ChartViewImp chartView) {
        mChartView = chartView;
    }

    public ChartViewImp getChartView() {
        return mChartView;
    }

    protected float getPixelDp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    protected float getPixelSp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mContext.getResources().getDisplayMetrics());
    }
}
