package cn.com.valbenia.home.bean.newactivities.rate

import cn.com.valbenia.common.base.BaseBean

/**
 * Exchange rates of the activity reward by currency (activity/rate); obj maps currency to rate.
 */
class ActivitiesRateData(val data: Data = Data()) : BaseBean() {
    data class Data(val obj: Map<String, String>? = null)
}
