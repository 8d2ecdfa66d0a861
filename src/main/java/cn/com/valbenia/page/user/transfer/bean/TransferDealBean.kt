/*
 * Wraps an optional TransferDealData payload in a BaseBean response.
 */
package cn.com.valbenia.page.user.transfer.bean

import cn.com.valbenia.common.base.BaseBean

class TransferDealBean(
    var data: TransferDealData? = null
) :BaseBean()
