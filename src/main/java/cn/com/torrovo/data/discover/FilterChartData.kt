package cn.com.torrovo.data.discover

import cn.com.valbenia.common.base.BaseBean

/**
 * A chat message after the server's word filter: chatContent is what may be shown.
 */
data class FilterChartData(
    var data: Data = Data()
) : BaseBean() {
    data class Data(
        var obj: Obj = Obj()
    )

    data class Obj(
        var chatId: String? = null,
        var chatCode: String? = null,
        var chatContent: String? = null
    )
}
