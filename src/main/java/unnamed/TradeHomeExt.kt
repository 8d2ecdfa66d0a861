package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** The trade tab's name for a tab strip's indicator style. */
typealias TabIndicatorType = IndicatorMode

/**
 * Pages the fragments, one page each. Bound again with the pages it has plus new ones after them (the
 * tab's product groups came), the pager keeps its pages and adds the new ones; otherwise it starts over.
 */
fun ViewPager2.bindFragments(fragments: List<Fragment>, titles: List<String>, fragmentManager: FragmentManager, owner: LifecycleOwner) {
    val pages = adapter as? FragmentPagesAdapter
    val shown = pages?.shown
    if (pages != null && pages.fragments === fragments && shown != null && fragments.size >= shown.size
        && shown.indices.all { fragments[it] === shown[it] }) {
        pages.shown = fragments.toList()
        if (fragments.size > shown.size) pages.notifyItemRangeInserted(shown.size, fragments.size - shown.size)
        return
    }
    adapter = FragmentPagesAdapter(fragments, fragmentManager, owner)
}

/** One tab per title, kept in step with the pager's page. */
fun TabStripLayout.bindViewPager(viewPager: ViewPager2, titles: List<String>, type: TabIndicatorType) = attach(viewPager, titles, type)

/** The trade tab's names for the banner's page dots. */
fun PageIndicatorView.setCount(count: Int) = setTotalCount(count)

fun PageIndicatorView.setSelectedPosition(position: Int) = setCurrentIndex(position)

/** A page per fragment, each known by the fragment itself, so a page stays while its fragment is in the list. */
private class FragmentPagesAdapter(val fragments: List<Fragment>, fragmentManager: FragmentManager, owner: LifecycleOwner) :
    FragmentStateAdapter(fragmentManager, owner.lifecycle) {

    /** The pages as last bound. */
    var shown: List<Fragment> = fragments.toList()

    override fun getItemCount(): Int = shown.size

    override fun createFragment(position: Int): Fragment = shown[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(shown[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = shown.any { System.identityHashCode(it).toLong() == itemId }
}

/** A product group read as (groupname) by the trade tab. */
operator fun cn.com.torrovo.data.init.ShareProductGroupsData.component1(): String? = groupname

/** The maintenance notice the trade tab shows in its maintenance hint ("" for none). */
fun AppStateHolder.getMaintenanceTime(): String = maintenanceMessage.orEmpty()
