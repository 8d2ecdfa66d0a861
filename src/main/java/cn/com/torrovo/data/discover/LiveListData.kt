package cn.com.torrovo.data.discover

/** The live streams on air or coming (getLiveStreamList/v1): obj the rows. */
data class LiveListData(
    var obj: List<Row>? = null
)
