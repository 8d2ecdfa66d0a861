package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * One funding record (deposit, withdrawal, transfer, credit…) of the history screen.
 */
@Keep
data class FundingData(
    val order: String? = null,
    val timeStr: String? = null,
    val typeName: String? = null,
    val symbol: String? = null,
    val amount: String? = null
)
