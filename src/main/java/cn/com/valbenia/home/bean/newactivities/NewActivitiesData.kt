package cn.com.valbenia.home.bean.newactivities

import cn.com.valbenia.common.base.BaseBean

/**
 * The user's trading activity (activity/home): its levels, rules page, banner and reward.
 * showpopup "1" asks for the activity popup.
 */
class NewActivitiesData(val data: Data? = null) : BaseBean() {
    data class Data(val obj: Obj? = null)

    data class Obj(
        val activityId: String? = null,
        val activityRule: String? = null,
        val banner: String? = null,
        val money: Int? = null,
        val showpopup: String? = null,
        val levelArray: ArrayList<NewActivitiesBean>? = null,
        val mockRewardIn: ArrayList<String>? = null
    )
}
