package cn.com.torrovo.page

/**
 * A frame of the live-stream chat socket (AWS IVS chat): a message (content, its requestId, the
 * sender's user name, the reply's attributes) or an event such as DELETE_MESSAGE (eventName, with
 * the removed message's id in requestId).
 */
data class AWSMessageData(
    var id: String? = null,
    var type: String? = null,
    var eventName: String? = null,
    var requestId: String? = null,
    var content: String = "",
    var messageType: Int? = null,
    var sender: Sender = Sender(),
    var attributes: MessageAttributes? = null
) {
    data class Sender(
        var userId: String? = null,
        var attributes: SenderAttributes = SenderAttributes()
    )

    data class SenderAttributes(
        var userName: String = ""
    )
}

/** The attributes of a chat line: the user replied to, and the sender's user type. */
data class MessageAttributes(
    var replyUserName: String = "",
    var userType: String = ""
)

/** A chat line sent over the socket: {"action":"SEND_MESSAGE","requestId":..,"content":..,"attributes":{..}}. */
data class MessageData(
    var id: String = "",
    var requestId: String = "",
    var action: String = "",
    var content: String = "",
    var attributes: MessageAttributes = MessageAttributes()
)
