package cn.com.torrovo.data.discover

/** One page of the past live streams (getHistoryAwsLiveStreamListPage/v1): obj the page's rows and page count. */
data class LiveHistoryData(
    var obj: Obj? = null
) {
    data class Obj(
        var list: List<Row>? = null,
        var totalPage: Int? = null
    )
}
