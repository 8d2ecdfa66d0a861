package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * One page of a history list from the trade server.
 */
@Keep
data class HistoryListBaseBean<T>(
    val list: List<T>? = null
)
