/*
 * Wraps nullable PayToDayPreOrderData in data, extending BaseBean's inherited members.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class PayToDayPreOrderBean (
    var data: PayToDayPreOrderData?
): BaseBean()
