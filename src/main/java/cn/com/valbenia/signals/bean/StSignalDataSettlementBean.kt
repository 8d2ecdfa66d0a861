/*
 * Gson model of a response with code, msg and a nested Data block of settlement figures: profits,
 * last equity, profit share percentage, deposits and withdrawals.
 */
package cn.com.valbenia.signals.bean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its JSON field, so renaming a property keeps the mapping.
 */
data class StSignalDataSettlementBean(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("currentTotalProfit")
        val currentTotalProfit: Double,
        @SerializedName("lastEquity")
        val lastEquity: Double,
        @SerializedName("lastTotalProfit")
        val lastTotalProfit: Double,
        @SerializedName("profitSharePercentage")
        val profitSharePercentage: Double,
        @SerializedName("totalDeposit")
        val totalDeposit: Double,
        @SerializedName("totalWithdrawal")
        val totalWithdrawal: Double
    )
}
