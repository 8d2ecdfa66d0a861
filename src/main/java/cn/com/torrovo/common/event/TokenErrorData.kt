package cn.com.torrovo.common.event

import java.io.Serializable

/**
 * Why the session's token stopped being accepted: the notice type (from the trade socket's
 * 1006/1007/1010 notices or the logout answer) and the message to show. It travels in the
 * "login_error_of_token" event and in the login screen's intent extras.
 */
data class TokenErrorData(
    val type: String? = null,
    val msg: String? = null
) : Serializable
