/*
 * Extends BaseBean; data.promoTab is a nullable Boolean, so absent and false are different values.
 */
package cn.com.torrovo.data.init

import cn.com.valbenia.common.base.BaseBean

data class PromoTabBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var promoTab: Boolean? = null
    )
}
