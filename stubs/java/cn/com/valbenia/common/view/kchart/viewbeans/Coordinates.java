// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. The grid layer of a ChartViewImp: keeps the grid settings and adapters, and hands the axis labels of the
// shown range to the app's scale adapters; it draws nothing.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;
import android.graphics.PathEffect;

import java.util.List;

public class Coordinates extends ViewContainer<Object> {
    int mBackgroundColor, mLineColor, mTextColor;
    int mLatitudeNum = 3, mLongitudeNum = 3;
    float mRightTextSize, mBottomTextSize;
    float mYPaddingPercent;
    PathEffect mLineEffect;
    TextGravity mTextGravity;
    CoordinateScaleAdapter mScaleAdapter;
    ScaleXAdapter mXScaleAdapter;
    ScaleYAdapter mYScaleAdapter;

    public Coordinates(Context context) {
        super(context);
    }

    public enum TextGravity {VERTICAL_CENTER_LINE, ABOVE_LINE, BELOW_LINE}

    /** Label texts of the Y axis for the shown data. */
    public static abstract class CoordinateScaleAdapter {
        public abstract String getYLeftScaleString(List dataSet, int startIndex, int endIndex, int index, int indexCount);

        public abstract String getYRightScaleString(List dataSet, int startIndex, int endIndex, int index, int indexCount);
    }

    /** Told the data item under each X label: index of the label, data index, item. */
    public interface ScaleXAdapter {
        void scale(int index, int coordinate, Object value);
    }

    /** Told the top (index 0) and bottom Y label texts. */
    public interface ScaleYAdapter {
        void scale(int index, String scale);
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setLatitudeNum(int num) {
        mLatitudeNum = num;
    }

    public void setLongitudeNum(int num) {
        mLongitudeNum = num;
    }

    public void setRightTextSize(float size) {
        mRightTextSize = size;
    }

    public void setBottomTextSize(float size) {
        mBottomTextSize = size;
    }

    public void setLineEffect(PathEffect effect) {
        mLineEffect = effect;
    }

    public void setTextGravity(TextGravity gravity) {
        mTextGravity = gravity;
    }

    public void setYPaddingPercent(float percent) {
        mYPaddingPercent = percent;
    }

    public float getYPaddingPercent() {
        return mYPaddingPercent;
    }

    public void setScaleAdapter(CoordinateScaleAdapter adapter) {
        mScaleAdapter = adapter;
    }

    public void setXScaleAdapter(ScaleXAdapter adapter) {
        mXScaleAdapter = adapter;
    }

    public void setYScaleAdapter(ScaleYAdapter adapter) {
        mYScaleAdapter = adapter;
    }

    /** Gives the app's adapters the labels for the focused layer's shown range. */
    public void updateScales(ViewContainer focused) {
        if (focused == null) return;
        List data = focused.getDataList();
        int start = focused.getDrawPointIndex();
        int end = Math.min(data.size(), start + focused.getShownPointNums());
        if (end <= start) return;
        if (mYScaleAdapter != null && mScaleAdapter != null && mLatitudeNum > 1) {
            mYScaleAdapter.scale(0, mScaleAdapter.getYRightScaleString(data, start, end, 0, mLatitudeNum));
            mYScaleAdapter.scale(1, mScaleAdapter.getYRightScaleString(data, start, end, mLatitudeNum - 1, mLatitudeNum));
        }
        if (mXScaleAdapter != null && mLongitudeNum > 0) {
            for (int i = 0; i < mLongitudeNum; i++) {
                int coordinate = mLongitudeNum == 1 ? start : start + (end - 1 - start) * i / (mLongitudeNum - 1);
                mXScaleAdapter.scale(i, coordinate, data.get(coordinate));
            }
        }
    }
}
