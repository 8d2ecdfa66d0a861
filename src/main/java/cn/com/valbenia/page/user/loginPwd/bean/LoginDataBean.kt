/*
 * Middle layer of a login response; its nullable obj holds the user record.
 */
package cn.com.valbenia.page.user.loginPwd.bean

data class LoginDataBean(
        var obj: LoginObjBean?
)
