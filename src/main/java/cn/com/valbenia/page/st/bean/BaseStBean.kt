package cn.com.valbenia.page.st.bean

/**
 * Envelope of the copy-trading server's answers: code ("200" on success) and msg, the message to
 * show when it is not.
 */
open class BaseStBean(
    var code: String? = null,
    var msg: String? = null
)
