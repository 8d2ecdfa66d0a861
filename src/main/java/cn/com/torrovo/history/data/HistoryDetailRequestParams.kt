package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * Body of the copy-trading order-detail call; the position asked for.
 */
@Keep
data class HistoryDetailRequestParams(
    val positionId: String? = null
)
