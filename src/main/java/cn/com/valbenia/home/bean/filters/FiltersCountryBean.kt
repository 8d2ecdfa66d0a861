package cn.com.valbenia.home.bean.filters

import cn.com.valbenia.common.socket.data.BaseData

/**
 * The countries and regions the economic calendar can be filtered by (finCalendar/areas).
 */
class FiltersCountryBean(val data: Data? = null) : BaseData() {
    data class Data(val obj: List<FiltersCountryObj>? = null)
}
