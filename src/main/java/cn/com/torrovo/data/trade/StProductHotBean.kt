/*
 * Reply carrying a string code, a msg and data of any type.
 */
package cn.com.torrovo.data.trade

data class StProductHotBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)
