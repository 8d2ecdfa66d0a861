package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import cn.com.torrovo.R

/** The newer screens' name for a tab strip's indicator style. */
typealias TabTextStyle = IndicatorMode

/** Pages the fragments, one page each (setupWithTabs); the titles are for the tab strip attached to it. */
fun ViewPager2.initFragments(fragments: List<Fragment>, tabTitles: List<String>, fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) =
    setupWithTabs(fragments, tabTitles, fragmentManager, lifecycleOwner)

/**
 * A row of tabs, one child view per tab (its title in tvTab), kept in step with a pager: a tap shows that page,
 * and the shown page's title is bold. Callers reach a tab's title as getChildAt(position).findViewById(R.id.tvTab).
 */
class TabStripLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** One tab per title; textStyle is how the caller asks the indicator to be drawn (kept for the callers). */
    var textStyle: TabTextStyle = TabTextStyle.WRAP_INDICATOR
        private set

    private var pagedBy: ViewPager2? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    fun attach(viewPager: ViewPager2, tabTitles: List<String>, textStyle: TabTextStyle) {
        this.textStyle = textStyle
        removeAllViews()
        tabTitles.forEachIndexed { position, title ->
            val tab = LayoutInflater.from(context).inflate(R.layout.item_tab_strip, this, false)
            tab.findViewById<TextView>(R.id.tvTab).text = title
            tab.setOnClickListener { viewPager.currentItem = position }
            addView(tab)
        }
        select(viewPager.currentItem)
        pageCallback?.let { pagedBy?.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        }
        viewPager.registerOnPageChangeCallback(callback)
        pagedBy = viewPager
        pageCallback = callback
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val tab = getChildAt(i)
            tab.isSelected = i == position
            tab.findViewById<TextView>(R.id.tvTab)?.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
