package cn.com.torrovo.data.init

/**
 * Response whose orders sit one level deeper than in PendingOrdersBean, inside data.positionList.
 */
data class PositionOrdersBean(
    var code: String? = null,
    var msg: String? = null,
    var data: PositionOrdersData? = null
)
