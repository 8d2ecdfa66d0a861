package unnamed

import cn.com.torrovo.common.view.popup.bean.KLineViewSettingData

/**
 * The K-line line settings in use: which price, position, take-profit and stop-loss lines the
 * chart draws. A null flag (or no settings at all) leaves the choice to the reader's default.
 */
data class KLineSettingData(
    var askLineDisplay: Boolean? = null,
    var bidLineDisplay: Boolean? = null,
    var positionLineDisplay: Boolean? = null,
    var tpLineDisplay: Boolean? = null,
    var slLineDisplay: Boolean? = null
)

/**
 * Holds the one KLineSettingData the chart and its settings sheets read and write, and the K-line
 * pages' shared state: the view settings, the position whose lines show, the orientation and
 * whether the chart reloads on return.
 */
object KLineSettingHolder {
    @JvmStatic
    var settingData: KLineSettingData? = null

    var viewSettingData: KLineViewSettingData = KLineViewSettingData.getUserData()
    var selectedOrderNo: String = ""
    var isScreenPortrait = true
    var needResetKLine = false
    var needRefreshKLine = false
}
