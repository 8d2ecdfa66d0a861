/*
 * A key made of a product, an order id and an order type; equality and hashing both use all three
 * fields.
 */
package unnamed

data class PositionKey(
    val productInfo: ImageSource,
    val orderId: String?,
    val orderType: OrderType
) : BaseKey() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is PositionKey
                && productInfo == other.productInfo
                && orderId == other.orderId
                && orderType == other.orderType
    }

    /**
     * A null orderId hashes to 0 via Kotlin's nullable hashCode, so it cannot throw.
     */
    override fun hashCode(): Int = (productInfo.hashCode() * 31 + orderId.hashCode()) * 31 + orderType.hashCode()
}
