/*
 * Top-level pop-up response: BaseData plus a nullable PopWindowDataBean payload.
 */
package cn.com.valbenia.home.bean.mainpopwindow

import cn.com.valbenia.common.socket.data.BaseData

data class PopWindowData(
    val data: PopWindowDataBean? = null
) : BaseData()
