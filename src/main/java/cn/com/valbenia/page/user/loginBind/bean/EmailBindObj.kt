/*
 * Carries the user fields of an email-bind response, each a nullable String that defaults to null.
 */
package cn.com.valbenia.page.user.loginBind.bean

data class EmailBindObj(
    var userId:String? = null,
    var token:String? = null,
    var countryCode:String? = null,
    var code:String? = null,
    var userTel:String? = null,
    var userNick:String? = null,
    var pic:String? = null,
    var email:String? = null,
    var regulator:String? = null
)
