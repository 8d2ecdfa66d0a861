/*
 * Carries notice strings; messageType defaults to 9 when not given.
 */
package cn.com.valbenia.common.socket.data

data class OrderReplyData(
    val messageType:Int =9,
    val notices: List<String>
)
