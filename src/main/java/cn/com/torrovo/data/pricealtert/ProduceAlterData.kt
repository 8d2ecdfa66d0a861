package cn.com.torrovo.data.pricealtert

/**
 * One price alert of the trade server (getPriceWarn): enable "1" is on, "0" off. isSelect is the
 * manage list's selection in edit mode, kept on the client only.
 */
data class ProduceAlterData(
    var id: String? = null,
    var symbol: String? = null,
    var groupName: String? = null,
    var direction: String? = null,
    var alertType: String? = null,
    var value: String? = null,
    var frequency: String? = null,
    var enable: String? = null,
    var isSelect: Boolean = false
)
