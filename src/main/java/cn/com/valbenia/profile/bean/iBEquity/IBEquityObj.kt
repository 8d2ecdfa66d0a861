package cn.com.valbenia.profile.bean.iBEquity

/**
 * One fund movement of the IB (rebate) account, as the wallet's fund flows, with the order number
 * that asks for its detail.
 */
data class IBEquityObj(
    var action: String? = null,
    var actionCode: String = "",
    var amount: String? = null,
    var amountflag: String? = null,
    var createDate: String? = null,
    var createTimeStr: String? = null,
    var status: String = "",
    var orderNo: String = ""
)
