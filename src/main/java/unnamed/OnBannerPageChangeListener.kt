package unnamed

import com.youth.banner.listener.OnPageChangeListener

/**
 * The banner's page listener with nothing done by default, so a page overrides only the calls it
 * needs (mostly onPageSelected, to move its indicator).
 */
open class OnBannerPageChangeListener : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
