package cn.com.torrovo.data.trade

import cn.com.valbenia.common.base.BaseBean

/**
 * Free (gifted) orders of the user: data.obj lists them.
 */
data class FreeOrdersBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: ArrayList<Obj>? = null
    )

    data class Obj(
        var order: String? = null,
        var symbol: String? = null,
        var name: String? = null,
        var volume: String? = null,
        var profit: Double? = null
    )
}
