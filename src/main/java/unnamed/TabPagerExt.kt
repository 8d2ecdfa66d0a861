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
    adapter = object : FragmentStateAdapter(fragmentManager, owner.lifecycle) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}

/** One tab per title, kept in step with the pager's page. */
fun TabLayout.bindTabAndViewPager(viewPager: ViewPager2, titles: List<String>, mode: IndicatorMode) {
    isTabIndicatorFullWidth = mode != IndicatorMode.WRAP_INDICATOR
    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = titles.getOrNull(position)
    }.attach()
}
