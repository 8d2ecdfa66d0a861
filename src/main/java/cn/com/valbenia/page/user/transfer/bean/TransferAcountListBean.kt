/*
 * Wraps an optional TransferAcountListData payload in a BaseBean response.
 */
package cn.com.valbenia.page.user.transfer.bean

import cn.com.valbenia.common.base.BaseBean

data class TransferAcountListBean(
    var data: TransferAcountListData? = null
) :BaseBean()
