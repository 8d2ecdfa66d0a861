/*
 * Innermost bind-email payload, where every field is a nullable string.
 */
package cn.com.valbenia.page.user.bindEmail.bean

data class BindEmailObj(
    var type: String?,
    var reserveUserId: String?,
    var deletedUserId: String?,
    var reserveUserToken: String?,
    var userType: String?
)
