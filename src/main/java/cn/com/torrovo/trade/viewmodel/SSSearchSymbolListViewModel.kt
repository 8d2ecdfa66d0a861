package cn.com.torrovo.trade.viewmodel

import android.content.Context
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.trade.bean.SymbolItemBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.ShareDataManager

/**
 * One group of the symbol search's results: its rows by group name with their favourite stars
 * (the favourites are ShareDataManager's extra list, sent whole to the server after each change).
 */
class SSSearchSymbolListViewModel : BaseViewModel() {

    private var watchlistName = ""

    private val _symbolList = MutableSharedFlow<Map<String, List<SymbolItemBean>>>(replay = 1)

    /** The rows of a group, by group name; each change of a group's rows is sent again. */
    val symbolList: SharedFlow<Map<String, List<SymbolItemBean>>> = _symbolList

    fun setContext(context: Context) {
        watchlistName = context.getString(R.string.watchlist)
    }

    /** Adds the row's symbol to the favourites, or takes it out, and shows the group's rows again. */
    fun toggleOptional(groupName: String, item: SymbolItemBean, list: List<SymbolItemBean>) {
        item.isSelected = toggleFavourite(item.product)
        syncOptionalInList(groupName, list)
    }

    /** The rows with their stars as the favourites stand now; the watchlist group keeps only the favourites. */
    fun syncOptionalInList(groupName: String, list: List<SymbolItemBean>) {
        val favourites = ShareDataManager.getExtraList().map { it.symbol }.toHashSet()
        val rows = list.map { it.copy(isSelected = it.product.symbol in favourites) }
        _symbolList.tryEmit(mapOf(groupName to if (groupName == watchlistName) rows.filter { it.isSelected } else rows))
    }

    /** Records the pick of [code] by the user [userId]. */
    fun addSearchRecord(userId: String, code: String, name: String) = recordSearch("userId" to userId, code, name)
}
