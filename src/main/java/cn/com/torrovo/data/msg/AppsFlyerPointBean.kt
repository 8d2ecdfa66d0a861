/*
 * Response wrapper on BaseBean whose data.obj holds an untyped payload.
 */
package cn.com.torrovo.data.msg

import cn.com.valbenia.common.base.BaseBean

data class AppsFlyerPointBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Any? = null
    )
}
