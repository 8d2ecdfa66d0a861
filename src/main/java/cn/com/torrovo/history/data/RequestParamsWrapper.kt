package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * Body of the trade server's history calls: the request parameters as one JSON string in data.
 */
@Keep
data class RequestParamsWrapper(
    val data: String
)
