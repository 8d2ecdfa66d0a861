package cn.com.torrovo.data.discover

/**
 * Promotions shown over a live stream.
 */
data class LiveRedBagModel(
    var obj: List<Obj>? = null
) {
    data class Obj(
        var id: String? = null,
        var imgUrl: String? = null
    )
}
