/*
 * Wraps an untyped, nullable obj that readers must cast.
 */
package cn.com.torrovo.data.depositcoupon

data class FundDetailRetryData(
    var obj: Any? = null
)
