/*
 * One fund-flow row. All eight fields are nullable strings, so the amount and the dates must be
 * parsed before they are compared or computed with.
 */
package cn.com.torrovo.data.depositcoupon

data class ManageFundsObjFundFlows(
    var action: String? = null,
    var actionCode: String? = null,
    var amount: String? = null,
    var amountflag: String? = null,
    var createDate: String? = null,
    var createTimeStr: String? = null,
    var orderNo: String? = null,
    var status: String? = null
)
