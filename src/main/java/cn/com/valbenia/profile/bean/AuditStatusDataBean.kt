/*
 * Holds an audit-status reply in three nested levels: result code, type and message outside, then
 * data wrapping one object of status values.
 */
package cn.com.valbenia.profile.bean

data class AuditStatusDataBean(var data: AuditStatusData?,
                                var msgInfo: String?,
                                var resultCode:String?,
                                var resultType:String?) {

    data class AuditStatusData(var obj: AuditStatusObj?)

    /**
     * All fields are nullable; status types mix String and Int.
     */
    data class AuditStatusObj(var accountAuditStatus: String?,
                               var basicInfo: Int?,
                               var ibtPoaAuditStatus: Int?,
                               var ibtPoiAuditStatus :String?,
                               var poaAuditStatus: String?,
                               var poiAuditStatus: String?,
                               var tradeAccount: Int?)
}
