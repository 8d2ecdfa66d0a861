/*
 * Reply holding a string code, a msg and untyped data, all nullable.
 */
package cn.com.torrovo.data.trade

data class ProductHotBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)
