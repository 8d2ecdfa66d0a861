package cn.com.torrovo.trade.bean

import cn.com.torrovo.data.init.ShareProductData

/**
 * One row of the symbol search: the product, the text searched for (highlighted in the row) and
 * whether the product is in the user's favourites.
 */
data class SymbolItemBean(
    val product: ShareProductData,
    var searchKey: String = "",
    var isSelected: Boolean = false
)
