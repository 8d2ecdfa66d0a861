/*
 * Turns touch events and scroll changes into scroll states for an OnScrollListener. Touch down and
 * move mark the scroll as finger-driven, and any position change while so marked becomes
 * TOUCH_SCROLL. Lifting the finger turns TOUCH_SCROLL into FLING and starts idleCheck, which polls
 * the scroll position every 50 ms and reports IDLE once it stops moving. Each position change also
 * goes to onScroll, after any state change it caused.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling: every position change (and whether a finger drives
 * it) and the scroll state, 0 idle, 1 touch scroll, 2 fling, as AbsListView reports them.
 */
public class ObservableScrollView extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    private OnScrollListener onScrollListener;
    private boolean isTouched = false;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Scroll position at the previous idle check; it stays -1 until the first release sets it.
     */
    private int lastScrollY = -1;

    /**
     * If the position has not changed since the last sample, the scroll has settled. Otherwise the
     * new position is stored and the check runs again, so a fling released at 300 that reads 340,
     * then 340 again, reports IDLE at the second check.
     */
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY == getScrollY()) {
                notifyState(SCROLL_STATE_IDLE);
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isTouched = true;
                // A new touch cancels a pending idle check, so IDLE is not reported in the middle
                // of a drag.
                removeCallbacks(idleCheck);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouched = false;
                // Releasing after a drag reports FLING even if the content does not move on; the
                // idle check then reports IDLE. A tap without scrolling changes no state.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    notifyState(SCROLL_STATE_FLING);
                }
                lastScrollY = getScrollY();
                postDelayed(idleCheck, 50);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isTouched) {
            notifyState(SCROLL_STATE_TOUCH_SCROLL);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, isTouched, l, t, oldl, oldt);
        }
    }

    /**
     * Repeated states are dropped, so the listener hears each change once.
     */
    private void notifyState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(this, state);
        }
    }

    public interface OnScrollListener {
        void onScroll(ObservableScrollView view, boolean isTouchScroll, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(ObservableScrollView view, int scrollState);
    }
}
