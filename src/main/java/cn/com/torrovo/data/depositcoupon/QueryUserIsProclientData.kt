package cn.com.torrovo.data.depositcoupon

import cn.com.valbenia.common.base.BaseBean

/**
 * Whether the user is a professional client (data.obj.proclient) and the entry is shown (isShow).
 */
data class QueryUserIsProclientData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var proclient: Boolean? = null,
        var isShow: Boolean? = null
    )
}
