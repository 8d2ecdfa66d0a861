/*
 * Wraps a signal-detail response whose payload is one serializable object of trading statistics.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

/**
 * 信号详情 - model - 杂项
 */
class STSignalDataOtherItemBean : BaseStBean() {
    var data: OtherObj? = null

    /**
     * All four fields are nullable and start as null.
     */
    class OtherObj : Serializable{
        var avgHoldingTime:Double? = null
        var initialTradeDate:String? = null
        var profitableWeek:Double? = null
        var weekTrades:Double? = null
    }
}
