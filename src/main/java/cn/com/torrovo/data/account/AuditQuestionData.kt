/*
 * Audit-question reply whose data.obj is untyped, so readers must cast it.
 */
package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

data class AuditQuestionData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Any? = null
    )
}
