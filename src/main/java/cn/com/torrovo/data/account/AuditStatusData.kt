package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

/**
 * Verification state of the user: account, identity (poi) and address (poa) audits. Statuses
 * are strings ("0".."4"); basicInfo and tradeAccount are numbers.
 */
data class AuditStatusData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var accountAuditStatus: String? = null,
        var basicInfo: Int? = null,
        var ibtPoaAuditStatus: String? = null,
        var ibtPoiAuditStatus: String? = null,
        var poaAuditStatus: String? = null,
        var poiAuditStatus: String? = null,
        var tradeAccount: Int? = null
    )
}
