/*
 * One symbol entry with a fixed selected flag; inputKey and allTag can change after creation.
 */
package cn.com.torrovo.history.data

import androidx.annotation.Keep

@Keep
data class ItemSymbolData(
    val symbol: String,
    val selected: Boolean = false,
    var inputKey: String = "",
    var allTag: Boolean = false
)
