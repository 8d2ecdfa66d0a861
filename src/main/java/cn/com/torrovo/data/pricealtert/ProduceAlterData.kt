package cn.com.torrovo.data.pricealtert

data class ProduceAlterData(
    var id: String? = null
)
