package cn.com.torrovo.trade.viewmodel

import android.content.Context
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.bean.SymbolItemBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.ApiProvider
import unnamed.ShareDataManager
import unnamed.SymbolListState
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.request

/**
 * One category page of the symbol search: its rows per group name, whether it has any, and the
 * favourite star of a row (the favourites are ShareDataManager's extra list, sent whole to the
 * server after each change).
 */
class SSCategorySymbolListViewModel : BaseViewModel() {

    private var watchlistName = ""

    private val _symbolListState = MutableStateFlow(SymbolListState.Empty)
    val symbolListState: StateFlow<SymbolListState> = _symbolListState

    private val _symbolList = MutableSharedFlow<Map<String, List<ShareProductData>>>(replay = 1)

    /** The rows of a group, by group name; each change of a page's rows is sent again. */
    val symbolList: SharedFlow<Map<String, List<ShareProductData>>> = _symbolList

    fun setContext(context: Context) {
        watchlistName = context.getString(R.string.watchlist)
    }

    fun setSymbolListState(state: SymbolListState) {
        _symbolListState.value = state
    }

    /** Adds the row's symbol to the favourites, or takes it out, and shows the group's rows again. */
    fun toggleOptional(groupName: String, item: SymbolItemBean, list: List<ShareProductData>) {
        item.isSelected = toggleFavourite(item.product)
        syncOptionalInList(groupName, list)
    }

    /** The watchlist page shows the favourites themselves; the other pages keep their rows, whose stars follow the favourites. */
    fun syncOptionalInList(groupName: String, list: List<ShareProductData>) {
        val rows = if (groupName == watchlistName) ArrayList(ShareDataManager.getExtraList()) else ArrayList(list)
        _symbolList.tryEmit(mapOf(groupName to rows))
        _symbolListState.value = if (rows.isEmpty()) SymbolListState.Empty else SymbolListState.Loaded
    }

    /** Records the pick of [code] by the trading account [account]. */
    fun addSearchRecord(account: String, code: String, name: String) = recordSearch("login" to account, code, name)
}

/** Puts the product in the favourites or takes it out (true: it is one now) and sends the new list to the server. */
internal fun BaseViewModel.toggleFavourite(product: ShareProductData): Boolean {
    val favourites = ShareDataManager.getExtraList()
    val existing = favourites.find { it.symbol == product.symbol }
    if (existing != null) favourites.remove(existing) else favourites.add(product)
    val map = hashMapOf<String, Any>(
        "login" to UserSession.getLogin(),
        "token" to UserSession.getToken(),
        "symbols" to favourites.joinToString(",") { it.symbol }
    )
    request({ ApiProvider.apiService().updateProd(map) }, {
        if (!it.isSuccess()) ToastUtil.showToast(it.message())
    })
    return existing == null
}

/** Tells the server the user ([owner]: its key and value) picked [code] from a search (the search history counts it). */
internal fun BaseViewModel.recordSearch(owner: Pair<String, String>, code: String, name: String) {
    val map = hashMapOf<String, Any>(owner, "token" to UserSession.getToken(), "code" to code, "name" to name)
    request({ ApiProvider.apiService().recordProduct(map) }, {})
}
