package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessObj

/**
 * Reply to saving a step of the account-opening process: data.obj holds the saved state.
 */
data class SaveProcessData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: SaveProcessObj? = null
    )
}
