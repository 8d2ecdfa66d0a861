package cn.com.torrovo.data.account

/**
 * Login to a copy-trading account; code "200" on success, data the session of that account.
 */
data class StAccountLoginBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    data class Data(
        var token: String? = null,
        var stUserId: String? = null,
        var accountRegion: String? = null,
        var area: String? = null,
        var isAgent: Boolean? = null
    )
}
