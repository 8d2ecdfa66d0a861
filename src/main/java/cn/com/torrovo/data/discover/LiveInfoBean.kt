package cn.com.torrovo.data.discover

/**
 * One live stream with its viewer and like counts.
 */
data class LiveInfoBean(
    var obj: Obj? = null
) {
    data class Obj(
        var virtualCount: Long? = null,
        var virtualLikeCount: Long? = null
    )
}
