package cn.com.valbenia.profile.bean.manageFundsDetails

/**
 * The detail of one deposit or withdrawal: the deposit side fills tranStatus, payType,
 * createdTime, orderNo and proccessNote; the withdrawal side orderNum, applyTime, orderStatus,
 * withdrawMethod and failReason.
 */
data class ManageFundsDetailsObj(
    var accountId: String? = null,
    var currency: String? = null,
    var amount: String? = null,
    var tranStatus: String? = null,
    var payType: String? = null,
    var createdTime: String? = null,
    var orderNo: String? = null,
    var proccessNote: String? = null,
    var orderNum: String? = null,
    var applyTime: String? = null,
    var orderStatus: String? = null,
    var withdrawMethod: String? = null,
    var failReason: String? = null
)
