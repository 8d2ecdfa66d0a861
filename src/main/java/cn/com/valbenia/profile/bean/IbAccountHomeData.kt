/*
 * Models an account home reply as BaseData whose data may hold one object of nullable count and
 * commission strings.
 */
package cn.com.valbenia.profile.bean

import cn.com.valbenia.common.socket.data.BaseData

data class IbAccountHomeData(val data: Data):BaseData() {

    data class Data(val obj: Obj?)

    data class Obj(val depositCount: String?,
                   val pipCommission: String?,
                   val userCountActive: String?,
                   val userCountSilent: String?)

}
