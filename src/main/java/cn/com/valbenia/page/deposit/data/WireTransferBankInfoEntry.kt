/*
 * Adds a non-null WireTransferBankInfoData payload to the fields inherited from BaseBean.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class WireTransferBankInfoEntry(
    var data : WireTransferBankInfoData
) : BaseBean()
