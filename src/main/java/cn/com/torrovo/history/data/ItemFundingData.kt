package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * One entry of the funding type filter: id is the type sent to the server, value its name, text
 * the label shown; selected marks the chosen entry (changed through copy()).
 */
@Keep
data class ItemFundingData(
    val id: Int,
    val value: String,
    val text: String,
    val selected: Boolean = false
)
