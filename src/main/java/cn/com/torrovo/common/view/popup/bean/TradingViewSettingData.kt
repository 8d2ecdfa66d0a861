/*
 * Holds the chart's line toggles, each defaulting to status 1. getUserData returns the copy stored
 * by SpManager, or a new all-on default when none is stored. save writes this instance back.
 */
package cn.com.torrovo.common.view.popup.bean

import cn.com.torrovo.common.storage.SpManager

/** The landscape chart's saved settings: which price and position lines show (status 1 on, 0 off). */
data class TradingViewSettingData(var line: Line? = Line()) {

    data class Line(
        var ask: LineStatus? = LineStatus(),
        var bid: LineStatus? = LineStatus(),
        var tp: LineStatus? = LineStatus(),
        var sl: LineStatus? = LineStatus(),
        var position: LineStatus? = LineStatus()
    )

    data class LineStatus(var status: Int = 1)

    fun save() = SpManager.saveTradingViewSettingData(this)

    companion object {
        @JvmStatic
        fun getUserData(): TradingViewSettingData = SpManager.getTradingViewSettingData() ?: TradingViewSettingData()
    }
}
