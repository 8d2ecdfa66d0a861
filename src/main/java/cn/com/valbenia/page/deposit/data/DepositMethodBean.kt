/*
 * Extends BaseBean with a nullable DepositMethodData property named data.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class DepositMethodBean(
    var data: DepositMethodData?
) : BaseBean()
