/*
 * Turns the orders held in ShareDataManager into display data. It copies either all orders or one
 * symbol's orders into a new list, attaches a PositionBean to each, and fills the bean's formatted
 * open price, profit, take-profit and stop-loss strings. buildPositions and updatePositionBeans do
 * this with different formatters. Both read the account mode for each order to pick between a
 * computed amount and the raw volume. buildPositions stores beans in the caller's map, keyed by
 * order id, so a later call reuses them, while updatePositionBeans only reads that map.
 */
package unnamed

import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.trade.PositionBean
import java.util.concurrent.CopyOnWriteArrayList

object PositionUiMapper {

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: PositionUiMapper
        get() = this

    fun formatPositionUi(data: ShareOrderData, bean: PositionBean) {
        bean.openPriceUI = DecimalFormatUtils.formatWithScale(data.openPrice, data.digits)
        val profitUI = DecimalFormatUtils.formatAuto(
            DecimalFormatUtils.formatDefault(data.profit)
        )
        // Only a strictly positive profit gets a '+'; zero and negative values keep their own
        // formatting.
        bean.profitUI = if (data.profit > 0) "+$profitUI" else profitUI
        bean.tpUI = NumberUtil.orDefault(
            data.takeProfit?.let { DecimalFormatUtils.formatWithScale(it, data.digits) }
        )
        bean.slUI = NumberUtil.orDefault(
            data.stopLoss?.let { DecimalFormatUtils.formatWithScale(it, data.digits) }
        )
    }

    fun formatPositionUiAlt(data: ShareOrderData, bean: PositionBean) {
        // Fills the same four fields as formatPositionUi, but formats them through
        // NumberFormatter.
        bean.openPriceUI = NumberFormatter.format(data.openPrice, scale = data.digits)
        val profitUI = NumberFormatter.format(
            DecimalFormatUtils.formatDefault(data.profit),
            scale = -1
        )
        bean.profitUI = if (data.profit > 0) "+$profitUI" else profitUI
        bean.tpUI = NumberUtil.orDefault(
            data.takeProfit?.let { NumberFormatter.format(it, scale = data.digits) }
        )
        bean.slUI = NumberUtil.orDefault(
            data.stopLoss?.let { NumberFormatter.format(it, scale = data.digits) }
        )
    }

    fun formatVolume(data: ShareOrderData): String {
        // An order whose symbol matches no known product yields an empty string.
        val shareProductData = ShareDataManager.products
            .firstOrNull { it.symbol == data.symbol }
            ?: return ""
        // Buy-type commands map to order type "1" and all others to "0". A null volume counts as
        // "0".
        return TradeCalculator.calcOrderValue(
            data = shareProductData,
            orderAmount = data.volume ?: "0",
            orderType = if (TradeCalculator.isBuyType(data.cmd)) "1" else "0"
        )
    }

    fun getOrdersBySymbol(symbol: String): CopyOnWriteArrayList<ShareOrderData> {
        // The returned list is new, so adding to or removing from it leaves the shared order list
        // alone. The order objects themselves are shared and are changed by the methods below.
        val result = CopyOnWriteArrayList<ShareOrderData>()
        val filtered = ArrayList<ShareOrderData>().apply {
            ShareDataManager.orders.forEach { order ->
                if (order.symbol == symbol) add(order)
            }
        }
        result.addAll(filtered)
        return result
    }

    fun getAllOrders(): CopyOnWriteArrayList<ShareOrderData> {
        val result = CopyOnWriteArrayList<ShareOrderData>()
        result.addAll(ShareDataManager.orders)
        return result
    }

    fun buildPositions(
        symbol: String,
        filterBySymbol: Boolean,
        beanMap: HashMap<String, PositionBean>
    ): CopyOnWriteArrayList<ShareOrderData> {
        val orders = getOrders(symbol, filterBySymbol)
        // An order has TP/SL status 1 when either its take-profit or its stop-loss compares
        // unequal to "0". For example, take-profit "1.2" with stop-loss "0" gives 1.
        orders.forEach { order ->
            val tpSlStatus = if (
                DecimalFormatUtils.compareStrings(order.takeProfit, "0") != 0 ||
                DecimalFormatUtils.compareStrings(order.stopLoss, "0") != 0
            ) 1 else 0
            // A new bean starts with the computed status, and a reused bean is brought in line by
            // updateTpSlStatus.
            val bean = beanMap[order.order] ?: PositionBean(tpSlStatus = tpSlStatus)
            updateTpSlStatus(bean, tpSlStatus)

            // Amount mode (account mode "2") stores a computed value on the bean. Otherwise the
            // order's own volume is copied to volumeUI.
            if (isAmountMode()) {
                val amountUI = formatVolume(order)
                bean.volumeAmount = DecimalFormatUtils.formatAuto(amountUI)
            } else {
                order.volumeUI = order.volume
            }

            order.positionBean = bean
            formatPositionUi(order, bean)
            // An order with a null id is stored under the empty string.
            beanMap[order.order ?: ""] = bean
        }
        return orders
    }

    fun getOrders(symbol: String, filterBySymbol: Boolean): CopyOnWriteArrayList<ShareOrderData> {
        return if (filterBySymbol) {
            getOrdersBySymbol(symbol)
        } else {
            getAllOrders()
        }
    }

    fun isAmountMode(): Boolean = "2" == SpManager.getAccountMode()

    fun updatePositionBeans(
        list: CopyOnWriteArrayList<ShareOrderData>,
        map: HashMap<String, PositionBean>
    ) {
        // Unlike buildPositions, beans created here for orders missing from the map are not added
        // to it.
        list.forEach { data ->
            val positionBean = map[data.order] ?: PositionBean()
            if (isAmountMode()) {
                val amountUI = formatVolume(data)
                positionBean.volumeAmount = NumberFormatter.format(amountUI, scale = -1)
            } else {
                data.volumeUI = data.volume
            }
            updateTpSlStatus(
                positionBean,
                if (
                    DecimalFormatUtils.compareStrings(data.takeProfit, "0") != 0 ||
                    DecimalFormatUtils.compareStrings(data.stopLoss, "0") != 0
                ) 1 else 0
            )
            formatPositionUiAlt(data, positionBean)
            data.positionBean = positionBean
        }
    }

    fun updateTpSlStatus(bean: PositionBean, tpSlStatus: Int) {
        // The new status is copied only when exactly one of the old and new values is zero. When
        // both are non-zero the old value stays, so old 1 and new 2 leaves 1.
        if (bean.tpSlStatus == 0 && tpSlStatus != 0) {
            bean.tpSlStatus = tpSlStatus
        } else if (bean.tpSlStatus != 0 && tpSlStatus == 0) {
            bean.tpSlStatus = tpSlStatus
        }
    }
}
