/*
 * Lists the copy-trading wallet's fund movements; data is null when the answer has none.
 */
package cn.com.valbenia.page.st.bean

/**
 * The copy-trading wallet's fund movements (trade/list/fund-history).
 */
class FundHistoryBean(val data: List<FundHistoryData>? = null) : BaseStBean() {
    /**
     * Every field is a nullable String kept as sent; amount is text, not a number.
     */
    data class FundHistoryData(
        val action: String? = null,
        val actionCode: String? = null,
        val amount: String? = null,
        val amountflag: String? = null,
        val createTimeStr: String? = null,
        val createDate: String? = null,
        val orderNo: String? = null,
        val status: String? = null
    )
}
