package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * One row of the funding history as shown: order, account and time, then the type, symbol and
 * amount each with its label.
 */
@Keep
data class FundingUIData(
    val order: String = "",
    val account: String = "",
    val time: String = "",
    val typeTitle: String = "",
    val typeValue: String = "",
    val symbolTitle: String = "",
    val symbolValue: String = "",
    val amountTitle: String = "",
    val amountValue: String = ""
)
