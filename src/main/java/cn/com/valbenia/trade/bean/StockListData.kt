/*
 * Models a stock list payload as a BaseData subclass whose data holds an optional list of Obj
 * records.
 */
package cn.com.valbenia.trade.bean

import cn.com.valbenia.common.socket.data.BaseData

data class StockListData(
        val data:Data
) : BaseData() {

    /**
     * obj is nullable, so callers must handle a missing list as well as an empty one.
     */
    data class Data(
            val obj:List<Obj>?
    )
    /**
     * Only profit and closePrice are var, so only they can change after construction.
     */
    data class Obj(
            val activityId:String,
            val currency:String,
            val img:String,
            val name:String,
            val openTime:String,
            val order:String,
            val symbol:String,
            val totalValue:Double,
            val totalVolume:Double,
            val unlockStatus:String,
            val unlockVolume:String,
            val unlockTargetVolume:String,
            val value:Double,
            val volume:String,
            val volumeCal:Double,
            var profit:Double,
            var closePrice: String?
    )
}
