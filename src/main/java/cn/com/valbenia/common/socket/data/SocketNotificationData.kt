/*
 * Holds one notification whose body, key and type may each be null.
 */
package cn.com.valbenia.common.socket.data

class SocketNotificationData(
    val body: String?,
    val key: String?,
    val type: String?
)
