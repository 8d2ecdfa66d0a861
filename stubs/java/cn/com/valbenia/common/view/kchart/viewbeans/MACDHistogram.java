// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. The MACD bar layer keeps its bars and colours; it draws nothing.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;

public class MACDHistogram extends ZoomMoveViewContainer<MACDHistogram.MACDBean> {
    private int mUpColor, mDownColor;
    private boolean isFill;

    public MACDHistogram(Context context) {
        super(context);
    }

    public void setUpColor(int color) {
        mUpColor = color;
    }

    public void setDownColor(int color) {
        mDownColor = color;
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    public static class MACDBean {
        private float macd;

        public MACDBean(float macd) {
            this.macd = macd;
        }

        public float getMacd() {
            return macd;
        }
    }
}
