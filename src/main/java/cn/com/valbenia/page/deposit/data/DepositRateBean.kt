/*
 * Wraps a nullable DepositRateObj in data, on top of BaseBean's inherited members.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class DepositRateBean (
    var data: DepositRateObj?
): BaseBean()
