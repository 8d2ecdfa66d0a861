package unnamed

import androidx.viewpager2.widget.ViewPager2
import cn.com.valbenia.common.base.mvp.BaseView
import com.google.android.material.tabs.TabLayout

/** The favourites editing page (MySymbolsFragment) as its presenter's view. */
interface MySymbolsView : BaseView {
    fun updateEmptyState()
}

/** The no-data view the favourites page's ViewStub inflates (a NoDataView with id noDataView). */
typealias NoDataBinding = LayoutNotFoundBinding

/** The search bar (etSearch) the add-symbols page holds. */
typealias SearchBarBinding = LayoutSearchBinding

/** The add-symbols page's name of bindTabAndViewPager; onSelected gets the page shown. */
fun TabLayout.bindViewPager(viewPager: ViewPager2, titles: List<String>, type: IndicatorType, onSelected: (Int) -> Unit) {
    bindTabAndViewPager(viewPager, titles, type)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = onSelected(position)
    })
}
