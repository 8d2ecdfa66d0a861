/*
 * Extends BaseBean; the String st sits in data.obj, and Obj is nested in ServerTimeBean beside
 * Data.
 */
package cn.com.torrovo.data.init

import cn.com.valbenia.common.base.BaseBean

data class ServerTimeBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var st: String? = null
    )
}
