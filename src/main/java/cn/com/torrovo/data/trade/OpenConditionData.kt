/*
 * Holds one untyped obj payload, which is null by default.
 */
package cn.com.torrovo.data.trade

data class OpenConditionData(
    var obj: Any? = null
)
