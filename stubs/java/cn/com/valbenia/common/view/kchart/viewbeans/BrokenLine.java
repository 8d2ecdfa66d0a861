// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. A line layer over string values ("null" for no value); it keeps its settings and draws nothing.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;

public class BrokenLine extends ZoomMoveViewContainer<String> {
    private boolean isFill;
    private int mLineColor, mLineFillColor, mLineFillAlpha, mDigits;
    private boolean isShowMaxPrice, isShowMinPrice;

    public BrokenLine(Context context) {
        super(context);
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setLineFillColor(int color, int alpha) {
        mLineFillColor = color;
        mLineFillAlpha = alpha;
    }

    public void setDigits(int digits) {
        mDigits = digits;
    }

    public void setShowMaxPrice(boolean show) {
        isShowMaxPrice = show;
    }

    public void setShowMinPrice(boolean show) {
        isShowMinPrice = show;
    }
}
