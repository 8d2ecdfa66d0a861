package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Pages the fragments, one page each, in the order given; the titles are for the tab strip bound to it. */
fun ViewPager2.setupWithTabs(fragments: List<Fragment>, titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) {
    adapter = TabPagesAdapter(fragments, titles, fragmentManager, owner)
}

/**
 * The pages and titles of a tab pager, the lists as given (a page added to them later shows once the adapter is told);
 * a page keeps its id when pages are inserted before it.
 */
class TabPagesAdapter(val fragments: List<Fragment>, val titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) :
    FragmentStateAdapter(fragmentManager, owner.lifecycle) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { System.identityHashCode(it).toLong() == itemId }
}

/** One tab per title, kept in step with the pager's page. */
fun TabLayout.bindTabAndViewPager(viewPager: ViewPager2, titles: List<String>, mode: IndicatorMode) {
    isTabIndicatorFullWidth = mode != IndicatorMode.WRAP_INDICATOR
    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = titles.getOrNull(position)
    }.attach()
}
