package cn.com.torrovo.signals.stsignal

/**
 * Asks the live list to open a stream: liveId the stream's id, type 2 a live-room request, isInner
 * non-zero to open the first stream on air instead of liveId.
 */
data class LiveEventData(
    val liveId: Long,
    val type: Int,
    val isInner: Int
)
