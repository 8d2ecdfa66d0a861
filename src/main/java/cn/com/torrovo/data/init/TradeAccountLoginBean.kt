package cn.com.torrovo.data.init

/**
 * Login to a trading account on the trade server; code "200" on success ("10100026" and
 * "10100027" are answered by the callers), data the session of that account.
 */
data class TradeAccountLoginBean(
    var code: String? = null,
    var msg: String? = null,
    var info: String? = null,
    var data: Data? = null
) {
    data class Data(
        var token: String? = null,
        var accountRegion: String? = null
    )
}
