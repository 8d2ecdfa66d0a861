/*
 * Holds account details nested in a login user record, as mutable properties set after the
 * no-argument constructor.
 */
package cn.com.valbenia.page.user.loginPwd.bean

class LoginUserInfoBean {
    var accountServer: String? = null
    var accountType: String? = null
    var acountCd: String? = null
    var currencyType: String? = null
    var id: String? = null
    var lastLoginDate: String? = null
    var mt4Password: String? = null
    var platform: String? = null
    var reqDate: String? = null
    /**
     * The one non-nullable field here, starting at 0.0 instead of null.
     */
    var restCnt = 0.0
    var state: String? = null
    var userId: String? = null
    var userNick: String? = null
}
