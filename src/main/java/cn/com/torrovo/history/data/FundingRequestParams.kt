package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * Filter of the funding history: type, date window and page.
 */
@Keep
data class FundingRequestParams(
    val type: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val pageNum: Int = 1,
    val pageSize: Int = 0
) {
    // Serialized as a JSON object, in the form PositionRequestParams uses.
    override fun toString(): String = buildString {
        append('{')
        append("\"type\":\"").append(type).append('"').append(',')
        append("\"startDate\":\"").append(startDate).append('"').append(',')
        append("\"endDate\":\"").append(endDate).append('"').append(',')
        append("\"pageNum\":").append(pageNum).append(',')
        append("\"pageSize\":").append(pageSize)
        append('}')
    }
}
