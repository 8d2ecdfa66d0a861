package cn.com.torrovo.data.trade

/**
 * Reply to reversing a position (close it and open the opposite side).
 */
data class ReverseOpenPositionBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    data class Data(
        var obj: Any? = null
    )
}
