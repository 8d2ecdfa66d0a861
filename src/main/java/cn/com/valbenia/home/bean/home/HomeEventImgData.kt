/*
 * Mutable BaseData holder for a HomeEventImgObj, sitting between HomeEventImgBean and the image
 * object.
 */
package cn.com.valbenia.home.bean.home

import cn.com.valbenia.common.socket.data.BaseData

data class HomeEventImgData(

    var obj: HomeEventImgObj

) : BaseData() {


}
