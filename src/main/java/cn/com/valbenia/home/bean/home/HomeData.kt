/*
 * Wraps a HomeDataBean as data on top of BaseData; generated equality compares only data.
 */
package cn.com.valbenia.home.bean.home

import cn.com.valbenia.common.socket.data.BaseData

data class HomeData (
    val data: HomeDataBean
): BaseData()
