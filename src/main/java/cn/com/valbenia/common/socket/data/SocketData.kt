/*
 * Wraps one socket push: its message type, payload and notifications, compared by value.
 */
package cn.com.valbenia.common.socket.data

data class SocketData(
    val messageType: Int,
    val data: SocketDataBean,
    val message: List<SocketNotificationData>
)
