/*
 * BaseBean reply in which data.obj.keyDetail carries one string, and every level may be null.
 */
package cn.com.torrovo.data.msg

import cn.com.valbenia.common.base.BaseBean

data class ChannelKeyBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var keyDetail: String? = null
    )
}
