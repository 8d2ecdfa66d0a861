/*
 * Wraps an AnalysesDataBean as the payload of a BaseData response.
 */
package cn.com.valbenia.signals.bean.analyses

import cn.com.valbenia.common.socket.data.BaseData

data class AnalysesData(
    val data: AnalysesDataBean
):BaseData()
