/*
 * Holds the authenticationstatus value as a nullable string inside obj.
 */
package cn.com.torrovo.data.account

data class AuthenticationStatusData(
    var obj: Obj? = null
) {
    data class Obj(
        var authenticationstatus: String? = null
    )
}
