package unnamed

import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.bean.SymbolItemBean

/**
 * The sort of the symbol lists by the day's change: mode 0 as listed, 1 falling (largest rise
 * first), 2 rising.
 */
object ListPager {

    /** The sort label steps to the next mode on each tap: 0, 1, 2, then 0 again. */
    fun showSortOptions(currentMode: Int, onSelected: (Int) -> Unit) {
        onSelected((currentMode + 1) % 3)
    }

    @JvmName("sortProducts")
    fun sortList(mode: Int, list: MutableList<ShareProductData>, done: () -> Unit) {
        when (mode) {
            1 -> list.sortByDescending { it.rose }
            2 -> list.sortBy { it.rose }
        }
        done()
    }

    fun sortList(mode: Int, list: MutableList<SymbolItemBean>, done: () -> Unit) {
        when (mode) {
            1 -> list.sortByDescending { it.product.rose }
            2 -> list.sortBy { it.product.rose }
        }
        done()
    }
}
