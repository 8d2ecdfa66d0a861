/*
 * Wrapper response for leverage data, adding a nullable data field to BaseBean.
 */
package cn.com.valbenia.page.user.leverage.bean

import cn.com.valbenia.common.base.BaseBean

data class LeverageBean(
    var data: LeverageData? = null
) : BaseBean()
