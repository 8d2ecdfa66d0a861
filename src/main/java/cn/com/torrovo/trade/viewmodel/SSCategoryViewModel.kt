package cn.com.torrovo.trade.viewmodel

import android.content.Context
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareProductData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.ShareDataManager

/**
 * The category tabs of the symbol search: the watchlist (the favourites) first, then each product
 * group the app holds under its shown name, with the group's symbols.
 */
class SSCategoryViewModel : BaseViewModel() {

    private var context: Context? = null

    private val _categoryMap = MutableStateFlow(LinkedHashMap<String, MutableList<ShareProductData>>())
    val categoryMap: StateFlow<LinkedHashMap<String, MutableList<ShareProductData>>> = _categoryMap

    fun setContext(context: Context) {
        this.context = context.applicationContext
    }

    fun getCategoryData() {
        val context = context ?: return
        val map = LinkedHashMap<String, MutableList<ShareProductData>>()
        map[context.getString(R.string.watchlist)] = ArrayList(ShareDataManager.getExtraList())
        for (group in ShareDataManager.getGroupList()) {
            map[ShareDataManager.getGroupDisplayName(context, group.groupname.orEmpty())] = ArrayList(group.symbolList.orEmpty())
        }
        _categoryMap.value = map
    }
}
