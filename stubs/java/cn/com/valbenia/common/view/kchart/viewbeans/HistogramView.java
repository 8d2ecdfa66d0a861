// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. The volume bar layer keeps its bars; it draws nothing.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;

public class HistogramView extends ZoomMoveViewContainer<HistogramView.HistogramBean> {
    private boolean isFill;

    public HistogramView(Context context) {
        super(context);
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    public static class HistogramBean {
        private float volume;

        public HistogramBean(float volume) {
            this.volume = volume;
        }

        public float getVolume() {
            return volume;
        }
    }
}
