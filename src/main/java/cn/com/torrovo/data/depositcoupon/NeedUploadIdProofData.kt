package cn.com.torrovo.data.depositcoupon

import cn.com.valbenia.common.base.BaseBean

/**
 * Whether an identity or address proof must be uploaded before a withdrawal.
 */
data class NeedUploadIdProofData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var needUploadIdPoaProof: String? = null,
        var msg: String? = null
    )
}
