package cn.com.valbenia.common.base

/**
 * Envelope of the account-server answers: resultCode ("V00000" on success, "00000000" for some
 * endpoints) and the message to show when it is not.
 */
open class BaseBean(
    var resultCode: String? = null,
    var msgInfo: String? = null
)
