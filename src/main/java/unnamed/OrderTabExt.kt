package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The orders tab's name of bindTabAndViewPager: one tab per title, kept in step with the pager. */
fun TabLayout.setupWithPager(viewPager: ViewPager2, titles: List<String>, type: IndicatorType) =
    bindTabAndViewPager(viewPager, titles, type)

/** The pager's page list draws no overscroll glow at its ends. */
fun ViewPager2.configureViewPager() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * Inserts a page with its title at index into the lists the pager was set up with (setupWithTabs); the pages after it
 * move one on, and the tab strip follows.
 */
fun ViewPager2.addFragment(fragment: Fragment, title: String, index: Int) {
    val pages = adapter as? TabPagesAdapter ?: return
    (pages.fragments as MutableList<Fragment>).add(index, fragment)
    (pages.titles as MutableList<String>).add(index, title)
    pages.notifyItemInserted(index)
}
