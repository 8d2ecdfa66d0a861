package cn.com.torrovo.data.discover

import cn.com.valbenia.common.base.BaseBean

/**
 * Account-server reply carrying one live stream (data is a LiveInfoBean).
 */
data class LiveInfoData(
    var data: LiveInfoBean? = null
) : BaseBean()
