/*
 * BaseBean reply whose data.obj carries an untyped payload, null by default.
 */
package cn.com.torrovo.data.profile

import cn.com.valbenia.common.base.BaseBean

data class TelegramGetBotBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Any? = null
    )
}
