/*
 * Mutable BaseData wrapper whose data field holds a HomeEventImgData and can be replaced after
 * construction.
 */
package cn.com.valbenia.home.bean.home

import cn.com.valbenia.common.socket.data.BaseData

data class HomeEventImgBean(

    var data: HomeEventImgData
) : BaseData() {


}
