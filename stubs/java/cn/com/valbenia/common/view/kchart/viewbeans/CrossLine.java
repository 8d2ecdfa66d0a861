// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. The chart's cross-hair layer keeps its colours, options and move listener; with no touch gestures here it
// is never shown.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;
import android.graphics.PointF;

public class CrossLine extends ViewContainer<Object> {
    private int mLineColor, mTextColor, mTextBackgroundColor;
    private boolean isLatitudeFollowData = true;
    private boolean isAllowOverLimit = true;
    private OnCrossLineMoveListener mListener;

    public CrossLine(Context context) {
        super(context);
        isShow = false;
    }

    public interface OnCrossLineMoveListener {
        void onCrossLineMove(int showRangeBegin, int crossIndex, PointF coordinate, PointF valueCoordinate);

        void onCrossLineDismiss();

        String onCrossIndicateYScale(int yAxisIndex, int index, int count, float min, float max);

        String onCrossIndicateXScale(int showRangeBegin, int crossIndex, int count);
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextBackgroundColor(int color) {
        mTextBackgroundColor = color;
    }

    public void setLatitudeFollowData(boolean follow) {
        isLatitudeFollowData = follow;
    }

    public void setAllowOverLimit(boolean allow) {
        isAllowOverLimit = allow;
    }

    public void setOnCrossLineMoveListener(OnCrossLineMoveListener listener) {
        mListener = listener;
    }
}
