package unnamed

import androidx.viewpager2.widget.ViewPager2

object PagerHelper {

    /** Tells [listener] whether the pager is being swiped or settling (true) or at rest (false), at each change. */
    fun setScrollListener(viewPager: ViewPager2, listener: (Boolean) -> Unit) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) = listener(state != ViewPager2.SCROLL_STATE_IDLE)
        })
    }
}
