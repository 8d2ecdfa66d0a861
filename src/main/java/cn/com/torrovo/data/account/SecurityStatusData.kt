package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

/**
 * Security settings of the user (two-factor, passkey, telegram binding) with a few profile values.
 */
data class SecurityStatusData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var twoFactorUser: Boolean? = null,
        var passKeyStatus: Boolean? = null,
        var telegramStatus: Int? = null,
        var isIB: Boolean? = null,
        var mt4AccountId: String? = null,
        var pic: String? = null,
        var userNickName: String? = null
    )
}
