package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The newer screens' name for a tab strip's indicator style. */
typealias IndicatorType = IndicatorMode

/** Pages the fragments, one page each (setupWithTabs). */
fun ViewPager2.setupFragments(fragments: List<Fragment>, titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) =
    setupWithTabs(fragments, titles, fragmentManager, owner)

/** The other screens' name of setupWithTabs. */
fun ViewPager2.setupViewPager(fragments: List<Fragment>, titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) =
    setupWithTabs(fragments, titles, fragmentManager, owner)

/** One tab per title kept in step with the pager (bindTabAndViewPager); onSelected gets the page shown. */
fun TabLayout.setupIndicator(viewPager: ViewPager2, titles: List<String>, type: IndicatorType, onSelected: (Int?) -> Unit) {
    bindTabAndViewPager(viewPager, titles, type)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = onSelected(position)
    })
}

/** The sign-up password page's name of setupWithTabs. */
fun ViewPager2.initPager(fragments: List<Fragment>, titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) =
    setupWithTabs(fragments, titles, fragmentManager, owner)

/** The sign-up password page's name of setupIndicator. */
fun TabLayout.bindIndicator(viewPager: ViewPager2, titles: List<String>, type: IndicatorType, onSelected: (Int?) -> Unit) =
    setupIndicator(viewPager, titles, type, onSelected)

/** The copy-trading search's name of setupWithTabs. */
fun ViewPager2.initFragmentAdapter(fragments: List<Fragment>, titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) =
    setupWithTabs(fragments, titles, fragmentManager, owner)

/** The copy-trading search's name of setupIndicator. */
fun TabLayout.bindTabs(viewPager: ViewPager2, titles: List<String>, type: IndicatorType, onSelected: (Int?) -> Unit) =
    setupIndicator(viewPager, titles, type, onSelected)
