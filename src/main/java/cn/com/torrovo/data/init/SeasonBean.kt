package cn.com.torrovo.data.init

/**
 * The trade server's current trading season (obj.season); code "200" on success.
 */
data class SeasonBean(
    var code: String? = null,
    var msg: String? = null,
    var obj: Obj? = null
) {
    data class Obj(
        var season: Int? = null
    )
}
