package cn.com.torrovo.data.init

/**
 * The trade server's product list: the groups of symbols and the server's time when it was made.
 */
data class ProductsData(
    var currentTime: String? = null,
    var productList: List<ShareProductGroupsData>? = null
)
