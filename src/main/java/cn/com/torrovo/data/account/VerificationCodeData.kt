package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

/**
 * Reply to a request for an SMS code: data.obj.smsCodeId names the code that was sent.
 */
data class VerificationCodeData(
    var data: ObjBean? = null
) : BaseBean() {
    data class ObjBean(
        var obj: Obj? = null
    )

    data class Obj(
        var smsCodeId: String? = null
    )
}
