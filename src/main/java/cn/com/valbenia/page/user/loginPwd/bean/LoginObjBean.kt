/*
 * Carries the signed-in user's record from a login response: identity, contact details, tokens,
 * setting flags, regulator and one nested LoginUserInfoBean account.
 */
package cn.com.valbenia.page.user.loginPwd.bean

/**
 * Fields through regulator are non-null; the rest default to null, so callers may leave them out.
 */
data class LoginObjBean(
        var userId: String,
        var token: String,
        var countryCode: String,
        var code: String,
        var userTel: String,
        var email: String,
        var userNick: String,
        var pic: String,
        var fastCloseState: String,//是否开启闪电平仓
        var status: String,//用户状态
        var accountMN: LoginUserInfoBean,
        var regulator: String,
        var crmUserId: String? = null,
        var xtoken: String? = null,
        var emailEventID: String? = null,
        var fastCloseCopyOrder: String? = null,
        var orderConfirmation: String? = null,
        var verificationMethods: List<String>? = null, // a 2FA sign-in's other ways to a code ("phone", "email")
)
