/*
 * Groups uid, isFundSaftPwd and the from and to account lists; each one may be null.
 */
package cn.com.valbenia.page.user.transfer.bean

data class TransferAcountListObj(
    var uid: String?=null,
    var isFundSaftPwd: String?=null,
    var fromMT4AccountList: List<TransferAcountInfo>? = null,
    var toMT4AccountList: List<TransferAcountInfo>? = null
)
