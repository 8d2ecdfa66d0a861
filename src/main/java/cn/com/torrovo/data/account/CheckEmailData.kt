/*
 * Email check reply: data.obj gives emailStatus as a nullable Boolean plus emailEventID, and
 * either may be absent.
 */
package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

data class CheckEmailData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var emailStatus: Boolean? = null,
        var emailEventID: String? = null
    )
}
