package cn.com.torrovo.data.discover

/**
 * The viewer's chat sign-in handed back when joining a live stream: the chat token and the user id of the chat.
 */
data class UserChart(
    var chatToken: String? = null,
    var userId: String? = null
)
