package cn.com.valbenia.common.utils

import androidx.lifecycle.MutableLiveData
import cn.com.valbenia.common.socket.data.MarketCloseData
import cn.com.valbenia.common.socket.data.MarketDepthData
import cn.com.valbenia.common.socket.data.MarketsData
import cn.com.valbenia.common.socket.data.ShareAccountInfoBean
import cn.com.valbenia.common.socket.data.ShareGoodData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.socket.data.StShareAccountInfoBean
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.page.st.bean.StFollowHistoryOrderData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The trading data every screen shares while the app runs: the products (by group and as one
 * list), the watch list, the open orders and the account figures of the trading account and of
 * the copy-trading account. The quote socket keeps prices current through updateQuotation, and
 * the order profits and account figures follow each price change.
 */
class TradeDataUtils private constructor() {

    companion object {
        /** The server time stamp of the last quote push, sent back with orders. */
        @JvmField
        var socketDataSt: String? = null

        @JvmField
        val instance: TradeDataUtils = TradeDataUtils()

        @JvmStatic
        fun getInstance(): TradeDataUtils = instance
    }

    val symbolList: CopyOnWriteArrayList<ShareSymbolData> by lazy(SymbolListProvider)
    val shareGoodList: CopyOnWriteArrayList<ShareGoodData> by lazy(ShareGoodListProvider)
    val optionalList: ArrayList<ShareSymbolData> by lazy(OptionalListProvider)
    val shareOrderList: CopyOnWriteArrayList<ShareOrderBean> by lazy(ShareOrderListProvider)
    val stShareOrderList: CopyOnWriteArrayList<ShareOrderBean> by lazy(StShareOrderListProvider)
    val stShareFollowOrderList: CopyOnWriteArrayList<StFollowOrderBean> by lazy(StShareFollowOrderListProvider)
    val stShareHistoryFollowOrderList: CopyOnWriteArrayList<StFollowHistoryOrderData.Data> by lazy(StShareHistoryFollowOrderListProvider)
    val stShareAccountBean: StShareAccountInfoBean by lazy(StShareAccountBeanProvider)
    val marketDepthLiveData: MutableLiveData<MarketDepthData> by lazy(MarketDepthLiveDataProvider)
    private val shareAccountBean: ShareAccountInfoBean by lazy(ShareAccountBeanProvider)

    fun shareAccountBean(): ShareAccountInfoBean = shareAccountBean

    /**
     * Takes one quote push: each product's bid and ask (with the direction of the move), the
     * day's high and low and the change since the open; then the profit of every open order and
     * the account figures.
     */
    fun updateQuotation(marketsData: MarketsData?) {
        if (marketsData == null) return
        for (quote in marketsData) {
            val symbol = symbolList.firstOrNull { it.symbol == quote.symbol } ?: continue
            symbol.bidType = if (quote.bid >= symbol.bid) 1 else 2
            symbol.askType = if (quote.ask >= symbol.ask) 1 else 2
            symbol.bid = quote.bid
            symbol.ask = quote.ask
            symbol.originalBid = quote.bid
            symbol.originalAsk = quote.ask
            if (quote.high != 0f) symbol.maxprice = quote.high
            if (quote.low != 0f) symbol.minprice = quote.low
            symbol.lasttime = quote.lasttime
            if (symbol.open != 0f) symbol.rose = Math.round((symbol.bid - symbol.open) / symbol.open * 10000) / 100f // in percent, two decimals
            symbol.refresh = true
            for (order in shareOrderList) {
                if (order.symbol == symbol.symbol) {
                    order.bid = symbol.bid
                    order.ask = symbol.ask
                    order.profit = getProfitLoss(order, symbol)
                }
            }
            for (order in stShareOrderList) {
                if (order.product == symbol.symbol) {
                    order.bid = symbol.bid
                    order.ask = symbol.ask
                    order.profit = getStProfitLoss(order, symbol)
                }
            }
        }
        updateAccountInfo()
    }

    /** Marks the products whose market is closed ("1") or open. */
    fun initMarketCloseState(entityList: List<MarketCloseData>?) {
        entityList?.forEach { state ->
            symbolList.firstOrNull { it.symbol == state.symbol }?.marketClose = state.state == "1"
        }
    }

    /**
     * Floating profit of the open orders, and from it equity (balance + credit + profit), free
     * margin (equity - margin) and margin level (equity / margin in percent).
     */
    fun updateAccountInfo() {
        val account = shareAccountBean
        var profit = 0.0
        (account.orders ?: shareOrderList).forEach { profit += it.profit + it.swap + it.commission }
        account.profit = profit
        account.equity = account.balance + account.credit + profit
        account.freeMargin = account.equity - account.margin
        account.marginLevel = if (account.margin == 0.0) 0.0 else account.equity / account.margin * 100
    }

    /** Profit of an open order at the product's current price, in the account's currency; the order's closePrice becomes that price. */
    fun getProfitLoss(order: ShareOrderBean, symbolData: ShareSymbolData): Double {
        val isBuy = order.cmd == 0
        return closeProfit(symbolData, order, isBuy)
    }

    /** The same for an order of the copy-trading account, whose side is its direction ("0" buy). */
    fun getStProfitLoss(order: ShareOrderBean, symbolData: ShareSymbolData): Double {
        val isBuy = if (order.direction != null) order.direction == "0" else order.cmd == 0
        return closeProfit(symbolData, order, isBuy)
    }

    private fun closeProfit(symbolData: ShareSymbolData, order: ShareOrderBean, isBuy: Boolean): Double {
        order.closePrice = (if (isBuy) symbolData.bid else symbolData.ask).toString()
        return StringToNumberUtil.StringToDouble(
            ProfitUtils.getPreProfit(symbolData.symbol, order.volume ?: "0", if (isBuy) 1 else -1, order.openPrice ?: "0", order.closePrice!!)
        )
    }
}
