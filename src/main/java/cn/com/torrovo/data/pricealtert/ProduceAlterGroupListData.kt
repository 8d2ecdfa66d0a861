package cn.com.torrovo.data.pricealtert

data class ProduceAlterGroupListData(
    var list: List<ProduceAlterSymbolListData>? = null
)
