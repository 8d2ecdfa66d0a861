// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. A layer that can be zoomed and moved: it keeps the move listener (no gestures here, so it is not called).
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;

public class ZoomMoveViewContainer<T> extends ViewContainer<T> {
    protected OnMoveListener mOnMoveListener;

    public ZoomMoveViewContainer(Context context) {
        super(context);
    }

    public interface OnMoveListener {
        void onMove(ViewContainer child, int startIndex, int endIndex, float x, float y);
    }

    public void setOnMoveListener(OnMoveListener listener) {
        mOnMoveListener = listener;
    }
}
