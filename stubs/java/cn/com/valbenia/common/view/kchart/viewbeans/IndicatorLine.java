// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. A horizontal price line whose value the app's parser gives from the data list; it keeps its settings
// and draws nothing.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.List;

public class IndicatorLine extends ZoomMoveViewContainer {
    private IndicatorLineDataParser mParser;
    private int mLineColor, mTextBackgroundColor, mTextColor, mKeepNums;
    private float mTextSize, mLineWidth;
    private DashPathEffect mDashPathEffect;
    private Paint.Align mTextGravity;
    private Typeface mTypeface;
    private boolean isKeepSameToCoordinateScalePosition;

    public IndicatorLine(Context context, IndicatorLineDataParser parser) {
        super(context);
        this.mParser = parser;
    }

    public interface IndicatorLineDataParser {
        float indicateData(List indicatorDatas, int startIndex, int endIndex, float minShownPoint, float maxShownPoint);
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setTextBackgroundColor(int color) {
        mTextBackgroundColor = color;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setLineDashPath(float[] intervals, float phase) {
        mDashPathEffect = new DashPathEffect(intervals, phase);
    }

    public void setTextGravity(Paint.Align gravity) {
        mTextGravity = gravity;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setKeepSameToCoordinateScalePosition(boolean keep) {
        isKeepSameToCoordinateScalePosition = keep;
    }

    public void setKeepNums(int keepNums) {
        mKeepNums = keepNums;
    }
}
