/*
 * Models a response with a code, a message and an optional nested list of commission payment
 * accounts, where the list and each entry may be null.
 */
package cn.com.valbenia.page.user.transfer.bean

import cn.com.valbenia.page.common.BaseListBean

data class CommissionPaymentAccountBean(
    val code: String?,
    val `data`: Data?,
    val msg: String?
) {
    data class Data(
        val commissionPaymentAccountList: List<CommissionPaymentAccount?>?
    )

    class CommissionPaymentAccount : BaseListBean{
        val accountDealType: Int?=null
        val accountId: String?=null
        val currency: String?=null
        val platform: String?=null
        val serverId: Int?=null

        /**
         * Uses accountId as the list item text, or an empty string when it is null.
         */
        override fun getShowItemValue(): String {
            return accountId ?: ""
        }

    }
}
