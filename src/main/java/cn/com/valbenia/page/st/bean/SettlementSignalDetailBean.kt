/*
 * Holds a signal's settlement detail response: code and msg wrap a Data object with overall profit
 * totals, the settlement start and end, the receiving account and a Breakdown list. Gson maps each
 * JSON key to its field through SerializedName.
 */
package cn.com.valbenia.page.st.bean

import com.google.gson.annotations.SerializedName

data class SettlementSignalDetailBean (
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Every amount and percentage stays a String as received, and nothing here parses or checks
     * it.
     */
    data class Data(
        @SerializedName("breakdown")
        val breakdown: List<Breakdown>,
        @SerializedName("netProfit")
        val netProfit: String,
        @SerializedName("pendingProfit")
        val pendingProfit: String,
        @SerializedName("profitSharePercentage")
        val profitSharePercentage: String,
        @SerializedName("receivableProfit")
        val receivableProfit: String,
        @SerializedName("receiveAccount")
        val receiveAccount: String,
        @SerializedName("settlementEnd")
        val settlementEnd: String,
        @SerializedName("settlementStart")
        val settlementStart: String,
        @SerializedName("totalReceivedProfit")
        val totalReceivedProfit: String,
    ) {
        /**
         * One row of the breakdown list, with Data's profit fields plus effectiveFrom and
         * followerCount, all kept as Strings.
         */
        data class Breakdown(
            @SerializedName("effectiveFrom")
            val effectiveFrom: String,
            @SerializedName("followerCount")
            val followerCount: String,
            @SerializedName("netProfit")
            val netProfit: String,
            @SerializedName("pendingProfit")
            val pendingProfit: String,
            @SerializedName("profitSharePercentage")
            val profitSharePercentage: String,
            @SerializedName("receivableProfit")
            val receivableProfit: String,
            @SerializedName("totalReceivedProfit")
            val totalReceivedProfit: String
        )
    }
}
