package cn.com.torrovo.data.init

/**
 * Whether copy trading is shown to this user: data.obj.isShow. Read with resultCode "V00000".
 */
data class StIsShowBean(
    var resultCode: String? = null,
    var msgInfo: String? = null,
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var isShow: Boolean? = null
    )
}
