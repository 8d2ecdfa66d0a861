package unnamed

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import cn.com.torrovo.R

/** A tabbed page's pager and tab strip, set up in one call each. */
object TabViewPagerUtil {

    fun initFragments(viewPager: ViewPager2, fragments: List<Fragment>, tabTitles: List<String>, fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) =
        viewPager.initFragments(fragments, tabTitles, fragmentManager, lifecycleOwner)

    /**
     * One tab per title, kept in step with the pager; the tabs at arrowTabs carry a drop-down arrow. A tap on a tab
     * shows its page and reports its position to onTabSelected.
     */
    fun bindTabs(tabLayout: TabStripLayout, viewPager: ViewPager2, tabTitles: List<String>, textStyle: IndicatorType,
                 arrowTabs: List<Int>, onTabSelected: (Int) -> Unit) {
        tabLayout.attach(viewPager, tabTitles, textStyle)
        for (position in 0 until tabLayout.childCount) {
            val tab = tabLayout.getChildAt(position)
            if (position in arrowTabs) {
                tab.findViewById<TextView>(R.id.tvTab)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.draw_bitmap2_arrow_bottom10x10_c1e1e1e_cebffffff, 0)
            }
            tab.setOnClickListener {
                viewPager.currentItem = position
                onTabSelected(position)
            }
        }
    }
}
