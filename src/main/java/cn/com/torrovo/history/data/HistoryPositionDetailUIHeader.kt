/*
 * Holds ready-to-display values for one history position's detail header. Each figure sits beside
 * its own title string, and the status and profit fields are SpannedString so styling can travel
 * with the text. Every field has a default (empty text, transparent colour), so an empty header
 * needs no arguments.
 */
package cn.com.torrovo.history.data

import android.graphics.Color
import android.text.SpannedString
import androidx.annotation.Keep

@Keep
data class HistoryPositionDetailUIHeader(
    val orderType: String = "",
    val orderTypeBackGroundColorInt: Int = Color.TRANSPARENT,
    val symbol: String = "",
    val orderId: String = "",
    val orderStatus: SpannedString = SpannedString(""),

    val closedVolumeTitle: String = "",
    val closedVolume: String = "",
    val closingPnlTitle: String = "",
    val closingPnl: SpannedString = SpannedString(""),
    val netPnlTitle: String = "",
    val netPnl: SpannedString = SpannedString(""),

    val avgClosePriceTitle: String = "",
    val avgClosePrice: String = "",
    val chargesTitle: String = "",
    val charge: String = "",

    val openedTimeTitle: String = "",
    val openedTime: String = "",
    val closedTimeTitle: String = "",
    val closedTime: String = "",

    val detailsTitle: String = "",
    val openPrice: String = "",
    val cmd: String = "",
    val closeTimeLong: String = "",
)
