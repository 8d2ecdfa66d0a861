/*
 * Builds the request for one page of position history, filling account fields from UserSession and
 * DeviceInfo at construction; toString writes all nine fields as a JSON object string.
 */
package cn.com.torrovo.history.data

import androidx.annotation.Keep
import unnamed.DeviceInfo
import unnamed.UserSession

@Keep
data class PositionRequestParams(
    val symbol: String = "",
    val from: String = "",
    val to:String = "",
    val pageNum: Int = 1,
    val pageSize: Int = 0,
    val login: String = UserSession.getLogin(),
    val serverId: String = UserSession.getServerId(),
    val token: String = if (UserSession.isDemoAccount()) UserSession.getDemoToken() else UserSession.getToken(),
    val zoneTime: Int = DeviceInfo.getTimezoneOffsetHours(),

) {
    // Serialized as a JSON object
    override fun toString(): String = buildString {
        append('{')
        append("\"symbol\":\"").append(symbol).append('"').append(',')
        append("\"from\":\"").append(from).append('"').append(',')
        append("\"to\":\"").append(to).append('"').append(',')
        // Numeric fields go in unquoted, so the defaults give "pageNum":1,"pageSize":0.
        append("\"pageNum\":").append(pageNum).append(',')
        append("\"pageSize\":").append(pageSize).append(',')
        append("\"login\":\"").append(login).append('"').append(',')
        append("\"serverId\":\"").append(serverId).append('"').append(',')
        // Holds the demo token for demo accounts and the regular token otherwise, as chosen at
        // construction.
        append("\"token\":\"").append(token).append('"').append(',')
        // zoneTime comes last and is written without a trailing comma before the closing brace.
        append("\"zoneTime\":").append(zoneTime)
        append('}')
    }
}
