/*
 * Extends BaseData and nests a server time string, st, under data.obj.
 */
package cn.com.valbenia.home.bean

import cn.com.valbenia.common.socket.data.BaseData

data class ServerTimeData(val data: Data) : BaseData() {
    data class Data(val obj: Obj)
    data class Obj(val st: String)
}
