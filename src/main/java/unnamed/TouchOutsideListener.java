/*
 * Forwards touches that land outside the dialog's content area to Dialog.onTouchEvent, rewritten
 * so the dialog treats them as outside touches.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 点击窗口外部时触发关闭回调
 */
public class TouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public TouchOutsideListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        View decorView = v.findViewById(android.R.id.content);
        // The content bounds are offset by the left and top of the rect given at construction.
        int l = left + decorView.getLeft();
        int r = l + decorView.getWidth();
        int t = top + decorView.getTop();
        int b = t + decorView.getHeight();
        RectF childRect = new RectF(l, t, r, b);
        //点击位于内容区域内时不处理
        if (childRect.contains(ev.getX(), ev.getY())) return false;
        // A copy is edited, so the original event stays unchanged.
        MotionEvent e = MotionEvent.obtain(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            e.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < 28) {
            //低版本系统：转换为位于窗口范围之外的按下事件
            e.setAction(MotionEvent.ACTION_DOWN);
            // With a touch slop of 8, the copy lands at (-9, -9), just past the slop margin, so
            // older releases judge the down event to be outside the window.
            e.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        return dialog.onTouchEvent(e);
    }
}
