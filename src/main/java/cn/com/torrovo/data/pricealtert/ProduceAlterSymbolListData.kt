package cn.com.torrovo.data.pricealtert

/** One symbol row of the price-alert list with its alerts; isShowList is whether the row is opened. */
data class ProduceAlterSymbolListData(
    var symbol: String? = null,
    var list: List<ProduceAlterData>? = null,
    var isShowList: Boolean? = null
)
