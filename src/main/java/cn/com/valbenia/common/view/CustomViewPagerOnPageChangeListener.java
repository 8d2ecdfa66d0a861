package cn.com.valbenia.common.view;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page listener with empty callbacks, so a caller overrides only the ones it needs.
 */
public class CustomViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
