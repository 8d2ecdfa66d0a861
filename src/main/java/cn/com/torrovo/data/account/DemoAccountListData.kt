/*
 * Demo account reply: data.obj is a nullable list of AccountTradeBean entries.
 */
package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

data class DemoAccountListData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: List<AccountTradeBean>? = null
    )
}
