package cn.com.torrovo.data.depositcoupon

import cn.com.valbenia.common.base.BaseBean

/**
 * Amount converted into another currency.
 */
data class CurrencyTransformData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Any? = null
    )
}
