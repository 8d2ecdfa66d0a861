/*
 * BaseData subclass whose data property carries one SelectProdsDataBean.
 */
package cn.com.valbenia.home.bean.attention

import cn.com.valbenia.common.socket.data.BaseData

data class SelectProdsData(
    val data: SelectProdsDataBean
) : BaseData()
