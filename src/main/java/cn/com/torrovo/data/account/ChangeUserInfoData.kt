/*
 * Result of a user-info change: a msg and a type, both nullable.
 */
package cn.com.torrovo.data.account

data class ChangeUserInfoData(
    var msg: String? = null,
    var type: String? = null
)
