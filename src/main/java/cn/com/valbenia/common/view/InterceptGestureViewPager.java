package cn.com.valbenia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the main tabs: it takes no swipe, so gestures stay with the pages and the tabs
 * change only through the bottom navigation (setCurrentItem).
 */
public class InterceptGestureViewPager extends ViewPager {

    public InterceptGestureViewPager(Context context) {
        super(context);
    }

    public InterceptGestureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
