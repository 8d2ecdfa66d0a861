package cn.com.torrovo.data.pricealtert

/** One group (tab) of the price-alert list with its symbols. */
data class ProduceAlterGroupListData(
    var groupName: String? = null,
    var list: List<ProduceAlterSymbolListData>? = null
)
