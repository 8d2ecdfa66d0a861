package cn.com.torrovo.data.discover

data class Row(
    var id: String? = null,
    var roomId: String? = null,
    var roomArn: String? = null,
    var channel: String? = null,
    var messageNode: String? = null,
    var playbackUrl: String? = null,
    var recRoadcastUrl: String? = null,
    var shareContent: String? = null,
    var liveStatus: Int? = null,
    var width: Int? = null,
    var height: Int? = null,
    var virtualCount: Long? = null,
    var virtualLikeCount: Long? = null
)
