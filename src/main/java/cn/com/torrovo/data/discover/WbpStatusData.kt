package cn.com.torrovo.data.discover

import cn.com.valbenia.common.base.BaseBean

/**
 * State of the refer-a-friend activity shown in a live stream: data.obj.refer names its page.
 */
data class WbpStatusData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var refer: Refer? = null
    )

    data class Refer(
        var activityUrl: String? = null,
        var activityName: String? = null
    )
}
