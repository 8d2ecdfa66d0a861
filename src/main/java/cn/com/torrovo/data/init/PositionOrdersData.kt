/*
 * Wraps a nullable list of ShareOrderData named positionList, null when the field is absent.
 */
package cn.com.torrovo.data.init

data class PositionOrdersData(
    var positionList: List<ShareOrderData>? = null
)
