package cn.com.torrovo.data.discover

/** A live stream of the live list: ids, chat node, play/replay URLs, state (0 upcoming, 1 on air, else over), size and counts. */
data class Row(
    var id: Long? = null,
    var roomId: String? = null,
    var roomArn: String? = null,
    var channel: String? = null,
    var messageNode: String? = null,
    var playbackUrl: String? = null,
    var recRoadcastUrl: String? = null,
    var shareContent: String? = null,
    var liveStatus: Int? = null,
    var width: Double? = null,
    var height: Double? = null,
    var virtualCount: Long? = null,
    var virtualLikeCount: Long? = null,
    /** The kind of row in the live list (3: not a stream). */
    var itemType: Int? = null
)
