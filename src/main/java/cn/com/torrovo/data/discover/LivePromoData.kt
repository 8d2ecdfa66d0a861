/*
 * data defaults to an empty Data, but obj itself is untyped and nullable.
 */
package cn.com.torrovo.data.discover

import cn.com.valbenia.common.base.BaseBean

data class LivePromoData(
    var data: Data = Data()
) : BaseBean() {
    data class Data(
        var obj: Any? = null
    )
}
