/*
 * Models a commission reply as BaseData whose data holds a list of non-null commission entries.
 */
package cn.com.valbenia.profile.bean

import cn.com.valbenia.common.socket.data.BaseData

data class CommissionData(val data: Data):BaseData() {

    data class Data(val obj: List<CommissionBean>)

    data class CommissionBean(val depositAmount: String,
                 val paymentDate: String,
                 val status: Int,
                 val volume: String)
}
