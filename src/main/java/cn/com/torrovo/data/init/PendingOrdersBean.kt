/*
 * Response with code, msg and a flat data list of ShareOrderData; it does not extend BaseBean.
 */
package cn.com.torrovo.data.init

data class PendingOrdersBean(
    var code: String? = null,
    var msg: String? = null,
    var data: List<ShareOrderData>? = null
)
