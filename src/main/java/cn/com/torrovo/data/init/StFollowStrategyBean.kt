/*
 * Response whose strategy list sits at data.followDetailsList; code, msg and data are nullable.
 */
package cn.com.torrovo.data.init

data class StFollowStrategyBean(
    var code: String? = null,
    var msg: String? = null,
    var data: StFollowStrategyData? = null
)
