/*
 * Chat history under data.obj, reusing ChatRecord.ChartMessage for each line, with both levels
 * nullable.
 */
package cn.com.torrovo.data.discover

import cn.com.valbenia.common.base.BaseBean

data class HistoryMessageData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: List<ChatRecord.ChartMessage>? = null
    )
}
