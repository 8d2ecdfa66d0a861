/*
 * Passes each call straight on. setup goes to ViewPager2.setupWithTabs, which sets one page per
 * fragment. bindIndicator goes to TabLayout.bindTabAndViewPager, which attaches a
 * TabLayoutMediator that titles each tab from titles.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The symbol search's names of the tab pager helpers (setupWithTabs, bindTabAndViewPager). */
object TabLayoutHelper {

    fun setup(viewPager: ViewPager2, fragments: List<Fragment>, titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) =
        viewPager.setupWithTabs(fragments, titles, fragmentManager, owner)

    fun bindIndicator(tabLayout: TabLayout, viewPager: ViewPager2, titles: List<String>, style: TabTextStyle) =
        tabLayout.bindTabAndViewPager(viewPager, titles, style)
}
