package unnamed

import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.init.ShareProductData

/**
 * The percent-change order of the quote lists: sort mode 1 is descending, 2 ascending, anything
 * else the list's own order (the modes of SpManager.getSortMode and the trade_sort_change_* events).
 */
object CurrencyPicker {

    /**
     * Sorts [list] in place by percent change: in the order the event [tag] names
     * ("trade_sort_change_down" / "trade_sort_change_up"), or with no tag in the saved sort mode;
     * then calls [onSorted].
     */
    fun sort(list: MutableList<ShareProductData>, tag: String?, onSorted: (() -> Unit)? = null) {
        val mode = when (tag) {
            "trade_sort_change_down" -> 1
            "trade_sort_change_up" -> 2
            null -> SpManager.getSortMode()
            else -> 0
        }
        when (mode) {
            1 -> list.sortByDescending { it.rose }
            2 -> list.sortBy { it.rose }
        }
        onSorted?.invoke()
    }

    /**
     * A tap on the percent-change arrows: the next sort mode (none, descending, ascending, none...)
     * is saved and announced to the quote lists (trade_sort_change_*), then handed to [onSelected].
     */
    fun show(onSelected: (Int) -> Unit) {
        val mode = (SpManager.getSortMode() + 1) % 3
        SpManager.setSortMode(mode)
        EventBusManager.getInstance().post(
            when (mode) {
                1 -> "trade_sort_change_down"
                2 -> "trade_sort_change_up"
                else -> "trade_sort_change_none"
            }
        )
        onSelected(mode)
    }
}
