package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

/**
 * Whether the user takes part in the no-deposit-bonus (credit) activity.
 */
data class NDBStatusBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Any? = null
    )
}
