package cn.com.valbenia.common.view.sudoku;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The pattern lock: a square 3 x 3 grid (a Drawl) placed into the given parent, reporting each
 * drawn pattern to the callback.
 */
public class GestureLockView extends FrameLayout {

    public GestureLockView(Context context, Drawl.GestureCallBack callBack) {
        super(context);
        addView(new Drawl(context, callBack), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setParentView(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        parent.removeAllViews();
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int square = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(square, square);
    }
}
