package unnamed

import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean
import java.io.Serializable

/**
 * What a screen hands the code-verification screen (VerificationActivity, extra "data"): the phone
 * (mobile, areaCode, countryCode) or email the code goes to, the password of the flow (the login
 * password, the new login password, or the new funds password), whether a code is sent on entry
 * (needSendCode), and per flow: loginType/accountType/account of a sign-in, fundPwdType (0 set up,
 * else reset) and sourceType ("setup", "withdrawal", "transfer") of the funds password, the
 * withdrawal to submit once the funds password is set.
 */
class VerificationBean(
    var mobile: String? = null,
    var areaCode: String? = null,
    var countryCode: String? = null,
    var email: String? = null,
    var account: String? = null,
    var password: String? = null,
    var needSendCode: Boolean? = null,
    var loginType: Int? = null,
    var accountType: Int? = null,
    var fundPwdType: Int? = null,
    var sourceType: String? = null,
    var withdrawalBundle: WithdrawalBundleBean? = null,
    var withdrawalType: Int? = null
) : Serializable {
    /** What a sign-in that asks for the 2FA code adds (TfaVerifyParamBean): the ways a code can be sent
     * ("phone", "email"), whether the profile is refreshed after (1) and the account typed at sign-in. */
    var verificationMethods: List<String>? = null
    var refreshInfoFlag: Int? = null
    var loginAccount: String?
        get() = account
        set(value) { account = value }
}
