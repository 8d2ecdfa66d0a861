package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.page.accountOpen.bean.GetProcessObj

/**
 * Reply of the account-opening process query: data.obj holds what was saved so far.
 */
data class GetProcessData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: GetProcessObj? = null
    )
}
