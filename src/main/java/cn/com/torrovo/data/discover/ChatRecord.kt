package cn.com.torrovo.data.discover

/**
 * Chat history of a live stream; obj holds the messages, oldest first.
 */
data class ChatRecord(
    var obj: List<ChartMessage>? = null
) {
    /**
     * One chat line. The live screen builds these from the chat socket's frames: chatType,
     * status, content, time, id (the socket's requestId), userName, userType, replyUserName.
     */
    data class ChartMessage(
        var chatType: String? = null,
        var status: Int? = null,
        var content: String? = null,
        var time: Long? = null,
        var id: String? = null,
        var userName: String? = null,
        var userType: Int? = null,
        var replyUserName: String? = null
    )
}
