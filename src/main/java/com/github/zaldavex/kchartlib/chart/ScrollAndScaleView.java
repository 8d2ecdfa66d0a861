/*
 * Turns raw touch events into chart scrolling, flinging, pinch zoom and candle selection, with the
 * scroll limits, selection drawing and hit test left to subclasses. onTouchEvent feeds each event
 * to the scale detector, then the gesture wrapper, and each skips while it is null; their
 * callbacks land in the gesture methods below. Every scroll goes through scrollTo, which clamps to
 * getMinScrollX..getMaxScrollX. A fling runs in the OverScroller and advances one step per redraw
 * in computeScroll. isLongPress and isScaling block dragging and flinging while set.
 */
package com.github.zaldavex.kchartlib.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import unnamed.GestureWrapper;

/**
 * Scrolling, flinging, pinch zoom and long-press selection for the chart. scrollOffsetX is the
 * chart's own scroll (the view itself never scrolls): 0 shows the newest items, larger values older
 * ones. scale zooms the x axis only.
 */
public abstract class ScrollAndScaleView extends RelativeLayout implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {
    public static final float MIN_SCALE = 0.3F;
    public static final float MAX_SCALE = 3.0F;

    /**
     * Kept inside the limits only when changed through setOffsetX or scrollTo; a direct write to
     * this public field skips the clamp.
     */
    public int scrollOffsetX;
    /**
     * Divides drag and fling distances, so at scale 2 a 100 px drag moves the offset by 50.
     */
    public float scale = 1.0F;
    public float scaleFocusX;
    /**
     * Reset to 0 at the start and at the end of each pinch; nothing in this class sets it
     * otherwise.
     */
    public int scaleFocusIndex;
    public boolean isLongPress;
    public boolean isScaling;
    public GestureWrapper gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public OverScroller scroller;

    public ScrollAndScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
    }

    public abstract void onSelectMove(MotionEvent event);

    public abstract void onSelectEnd();

    public abstract boolean isTouchOnCandle(MotionEvent event);

    public abstract int getMinScrollX();

    public abstract int getMaxScrollX();

    public abstract boolean isDataWiderThanChart();

    /**
     * A tap the chart handles itself; false leaves it to the candle selection.
     */
    public boolean handleTap(MotionEvent event) {
        return false;
    }

    public void onFullScreenIconClick() {
    }

    public void onScaleChanged(float newScale, float oldScale) {
        invalidate();
    }

    /**
     * Moves the scroll by offset, so the shown items stay in place when offset worth of items are
     * added at the newest end.
     */
    public void setOffsetX(int offset) {
        scrollOffsetX += offset;
        clampScrollX();
    }

    public void clampScrollX() {
        if (scrollOffsetX < getMinScrollX()) {
            scrollOffsetX = getMinScrollX();
            // Stopping the fling here keeps computeScroll from pushing the offset past the limit
            // again on every frame.
            scroller.forceFinished(true);
        } else if (scrollOffsetX > getMaxScrollX()) {
            scrollOffsetX = getMaxScrollX();
            scroller.forceFinished(true);
        }
    }

    @Override
    public void setScrollX(int value) {
        // Routed through scrollTo so the clamp applies and the View's own scroll stays 0.
        scrollTo(value, 0);
    }

    /**
     * Sets the chart's scroll, kept inside its limits, and tells onScrollChanged; the view's own
     * scroll stays 0.
     */
    @Override
    public void scrollTo(int x, int y) {
        int old = scrollOffsetX;
        scrollOffsetX = x;
        clampScrollX();
        // onScrollChanged receives the clamped chart offsets, old and new, not the View's scroll.
        onScrollChanged(scrollOffsetX, 0, old, 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while a fling runs; the invalidate in scrollTo schedules the next draw, which calls
        // this again, so the fling animates frame by frame.
        if (scroller.computeScrollOffset()) {
            if (!isLongPress && !isScaling) {
                scrollTo(scroller.getCurrX(), 0);
            } else {
                // A long press or pinch that starts during a fling stops it instead of letting it
                // move the chart under the finger.
                scroller.forceFinished(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector runs first so that isScaling is already set when the gesture
        // callbacks for the same event check it.
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only single-finger moves drag the selection; a second finger does not move it.
                if (isLongPress && event.getPointerCount() == 1) {
                    onSelectMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling ends a long-press selection once and clears the flag, so
                // the next drag scrolls again.
                if (isLongPress) {
                    isLongPress = false;
                    onSelectEnd();
                }
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving every event of the gesture.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * A tap on a candle crosses it; a tap elsewhere ends the selection.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (handleTap(e)) {
            return true;
        }
        if (isTouchOnCandle(e)) {
            onSelectMove(e);
        } else {
            onSelectEnd();
        }
        return true;
    }

    /**
     * Dragging right shows older items; short data does not scroll.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isLongPress || isScaling || e2.getPointerCount() > 1 || !isDataWiderThanChart()) {
            return false;
        }
        // distanceX is the previous x minus the current x, so a drag to the right is negative and
        // raises the offset. Example: a 30 px drag right at scale 1.5 gives -30 / 1.5 = -20, so
        // the offset grows by 20.
        scrollTo(scrollOffsetX - Math.round(distanceX / scale), 0);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        isLongPress = true;
        onSelectMove(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (isLongPress || isScaling || !isDataWiderThanChart()) {
            return false;
        }
        // The velocity is divided by scale just like drag distances, and the fling is bounded by
        // the scroll limits; invalidate starts the computeScroll loop.
        scroller.fling(scrollOffsetX, 0, Math.round(velocityX / scale), 0, getMinScrollX(), getMaxScrollX(), 0, 0);
        invalidate();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float oldScale = scale;
        // Example: at scale 2.5 a factor of 1.5 gives 3.75, which is clamped to 3.0; at a limit
        // the value stops changing, so onScaleChanged is not called.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        if (scale != oldScale) {
            onScaleChanged(scale, oldScale);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        isScaling = true;
        scaleFocusX = detector.getFocusX();
        scaleFocusIndex = 0;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        isScaling = false;
        scaleFocusIndex = 0;
    }
}
