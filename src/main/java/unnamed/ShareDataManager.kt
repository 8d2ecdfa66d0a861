/*
 * Keeps one shared in-memory copy of product groups, products, orders, strategies and two account
 * summaries, and recomputes prices, profits and display texts from it. Socket quotes enter through
 * updateProductsFromSocket, which adjusts each product's bid and ask, formats its texts through
 * publishProductUpdate and then calls updateAccountInfo. That method copies product quotes onto
 * orders (or, when UserSession.isStAccount(), onto orders and strategy positions), prices each one
 * through calculateProfit and sums the results into equity, free margin and margin level.
 * Market-open flags come either from trade sessions in updateMarketCloseStatus or from an explicit
 * list in applyMarketCloseList, and both then post "market_close_check".
 */
package unnamed

import cn.com.valbenia.common.utils.SystemUtil

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import cn.com.torrovo.R
import cn.com.valbenia.common.socket.data.MarketCloseData
import cn.com.torrovo.data.init.ShareAccountInfoData
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.data.init.ShareProductGroupsData
import cn.com.valbenia.common.socket.data.SocketSymbolData
import cn.com.torrovo.data.init.StShareAccountInfoData
import cn.com.torrovo.data.init.StShareStrategyData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.pow

/**
 * Holds the shared product, order and account data and keeps quotes, profits and UI texts up to date.
 */
object ShareDataManager {

    /**
     * Each collection is created on first access, and every getter below then hands out that same
     * mutable instance, so a change made by one caller is seen by all. As CopyOnWriteArrayList,
     * the loops in this object iterate a snapshot and do not fail if another thread adds or
     * removes items meanwhile.
     */
    private val productGroupList = lazy {
        CopyOnWriteArrayList<ShareProductGroupsData>()
    }
    private val productList = lazy {
        CopyOnWriteArrayList<ShareProductData>()
    }
    private val orderList = lazy {
        CopyOnWriteArrayList<ShareOrderData>()
    }
    private val accountInfo = lazy {
        ShareAccountInfoData()
    }
    private val strategyList = lazy {
        CopyOnWriteArrayList<StShareStrategyData>()
    }
    private val stAccountInfo = lazy {
        StShareAccountInfoData()
    }

    /**
     * Filled in this object only by syncExtraListFromOptional, which rebuilds it from products
     * found through the group lists.
     */
    private val extraList = lazy {
        CopyOnWriteArrayList<ShareProductData>()
    }

    /**
     * Server time as a millisecond string. The value "0" makes updateMarketCloseStatus fall back
     * to the device clock.
     */
    @JvmField
    var serverTime: String = "0"

    /**
     * Server time after the hour shift applied in updateMarketCloseStatus. Stays -1 until that
     * method first runs.
     */
    @JvmField
    var serverTimeMillis: Long = -1L

    /**
     * The accessors that follow differ only in name and declared type. Each returns the live
     * shared object, so writing to the result changes the state used by every calculation here.
     */
    fun getAccountInfoValue(): ShareAccountInfoData = accountInfo.value

    fun getProductGroupsValue(): CopyOnWriteArrayList<ShareProductGroupsData> = productGroupList.value

    fun getOrdersValue(): CopyOnWriteArrayList<ShareOrderData> = orderList.value

    fun getStAccountInfoValue(): StShareAccountInfoData = stAccountInfo.value

    fun getStrategiesValue(): CopyOnWriteArrayList<StShareStrategyData> = strategyList.value

    fun getProductsValue(): CopyOnWriteArrayList<ShareProductData> = productList.value

    fun getProducts(): CopyOnWriteArrayList<ShareProductData> = productList.value

    @get:JvmName("productsList")
    val products: CopyOnWriteArrayList<ShareProductData>
        get() = productList.value

    fun getOrders(): CopyOnWriteArrayList<ShareOrderData> = orderList.value

    @get:JvmName("ordersList")
    val orders: CopyOnWriteArrayList<ShareOrderData>
        get() = orderList.value

    @get:JvmName("productGroupsList")
    val productGroups: CopyOnWriteArrayList<ShareProductGroupsData>
        get() = productGroupList.value

    val stAccountInfoData: StShareAccountInfoData
        get() = stAccountInfo.value

    fun getProductList(): List<ShareProductData> = productList.value

    fun getGroupList(): List<ShareProductGroupsData> = productGroupList.value

    /** The tab label of a product group: the known group names are shown localized, any other as it comes. */
    fun getGroupDisplayName(context: Context, groupName: String): String = when (groupName) {
        "Metals" -> context.getString(R.string.metals)
        "Indices" -> context.getString(R.string.indices)
        "Commodities" -> context.getString(R.string.commodities)
        "Bond" -> context.getString(R.string.bond)
        "Forex" -> context.getString(R.string.forex)
        "Share CFDs" -> context.getString(R.string.share_cfds)
        "Crypto" -> context.getString(R.string.crypto)
        else -> groupName
    }

    /**
     * Recomputes the summary held in accountInfo from the current quotes. It does nothing when
     * logged out. When UserSession.isStAccount(), it hands off to updateFollowAccount and leaves
     * accountInfo untouched.
     */
    fun updateAccountInfo() {
        if (!UserSession.isLoggedIn()) {
            return
        }
        if (UserSession.isStAccount()) {
            updateFollowAccount()
            return
        }
        // Quotes must be copied onto the orders first, so that the totalProfit values summed below
        // are current.
        refreshOrderQuotes()
        var totalProfit = 0.0
        for (order in orderList.value) {
            // Orders with an empty order field are left out of the total, although
            // refreshOrderQuotes still priced them.
            if (TextUtils.isEmpty(order.order)) {
                continue
            }
            totalProfit = DecimalFormatUtils.addAsDouble(
                totalProfit,
                NumberUtil.toDoubleOrDefault(order.totalProfit)
            )
        }
        accountInfo.value.profit = totalProfit
        // With balance 1000, credit 0 and a summed profit of 50, equity is 1050. A margin of 350
        // then gives free margin 700 and margin level 1050 / 350 * 100 = 300.
        accountInfo.value.equity = accountInfo.value.balance + totalProfit + accountInfo.value.credit
        accountInfo.value.freeMargin = accountInfo.value.equity - accountInfo.value.margin
        accountInfo.value.marginLevel =
            if (accountInfo.value.margin == 0.0) 0.0 else accountInfo.value.equity / accountInfo.value.margin * 100
    }

    /**
     * For each order, this finds the first entry in productList with the same symbol and copies
     * its quote fields, then recomputes profit and display texts. Orders whose symbol has no
     * product keep their old values.
     */
    fun refreshOrderQuotes() {
        if (orderList.value.isEmpty()) {
            return
        }
        for (itemData in orderList.value) {
            val currentProductData =
                productList.value.firstOrNull { it.symbol == itemData.symbol } ?: continue
            itemData.bid = currentProductData.bid
            itemData.ask = currentProductData.ask
            itemData.bidType = currentProductData.bidType
            itemData.askType = currentProductData.askType
            itemData.lasttime = currentProductData.lasttime
            val isBuy = TradeCalculator.isBuyType(itemData.cmd)
            // A buy closes at the bid and a sell at the ask, matching the price that
            // calculateProfit picks.
            itemData.setClosePrice((if (isBuy) itemData.bid else itemData.ask).toString())
            itemData.setPriceCurrency(currentProductData.priceCurrency)
            // When both prices are zero, profit and totalProfit are set to 0 and isRefresh is
            // raised, but the volume, price and profit texts keep their earlier values.
            if (0f == itemData.bid && 0f == itemData.ask) {
                itemData.profit = 0.0
                itemData.totalProfit = 0.0
                itemData.isRefresh = true
            } else {
                val profit = this.calculateProfit(
                    currentProductData,
                    NumberUtil.nullToEmpty(itemData.openPrice),
                    NumberUtil.nullToEmpty(itemData.volume),
                    NumberUtil.nullToEmpty(itemData.cmd)
                )
                itemData.profit = profit.toDouble()
                // totalProfit is the price profit plus profitCommission, added as decimal strings.
                // For example, a profit of 12.5 and a commission of "-1.5" give 11.0.
                itemData.totalProfit = DecimalFormatUtils.addStrings(
                    java.lang.String.valueOf(profit),
                    itemData.profitCommission
                ).toDoubleOrDefault()
                itemData.setVolumeUI(itemData.volume)
                itemData.setCurrentPriceUI(
                    DecimalFormatUtils.formatPrice(
                        itemData.closePrice,
                        itemData.digits
                    )
                )
                itemData.setProfitUI(
                    DecimalFormatUtils.formatDisplay(itemData.profit)
                )
                itemData.isRefresh = true
            }
        }
    }

    /**
     * Applies a batch of socket quotes to the products found through the group lists, not through
     * productList. It always ends with updateAccountInfo, even when the list is null or empty.
     */
    fun updateProductsFromSocket(list: List<SocketSymbolData>?) {
        for (socketSymbolData in list ?: ArrayList<SocketSymbolData>()) {
            val productData =
                findProductBySymbol(NumberUtil.nullToEmpty(socketSymbolData.symbol)) ?: continue
            // The last time is stored before the change check, so a tick with an unchanged price
            // still updates it.
            productData.setLasttime(NumberUtil.nullToEmpty(socketSymbolData.lasttime))
            // The raw socket prices are compared with the last raw prices stored, not with the
            // adjusted bid and ask, so a repeated quote is skipped.
            if (productData.originalAsk == socketSymbolData.ask &&
                productData.originalBid == socketSymbolData.bid
            ) {
                continue
            }
            var ask = NumberUtil.toFloatOrDefault(socketSymbolData.ask)
            var bid = NumberUtil.toFloatOrDefault(socketSymbolData.bid)
            productData.originalAsk = NumberUtil.toFloatOrDefault(ask)
            productData.originalBid = NumberUtil.toFloatOrDefault(bid)
            // With pips set, the shown prices are widened: a raw bid of 1.1000 with bidPips 0.0002
            // becomes 1.0998, and the ask rises by askPips. The unadjusted values stay in
            // originalBid and originalAsk.
            if (productData.pips > 0) {
                ask += productData.askPips
                bid -= productData.bidPips
            }
            val oldAsk = productData.ask
            val oldBid = productData.bid
            productData.isRefresh = true
            ShareTracker.trackProductShare(-1, productData)
            // The direction is set to 1 for a rise and 2 for a fall against the previous adjusted
            // bid. An equal price keeps the earlier direction, and the first quote (old bid 0)
            // sets none.
            if (0f != oldBid) {
                if (bid > oldBid) {
                    productData.bidType = 1
                } else if (bid < oldBid) {
                    productData.bidType = 2
                }
            }
            productData.bid = bid
            if (0f != oldAsk) {
                if (ask > oldAsk) {
                    productData.askType = 1
                } else if (ask < oldAsk) {
                    productData.askType = 2
                }
            }
            productData.ask = ask
            productData.minprice = NumberUtil.toFloatOrDefault(socketSymbolData.low)
            productData.maxprice = NumberUtil.toFloatOrDefault(socketSymbolData.high)
            // Runs before the next product is handled, so the texts of each product reflect its
            // new bid and ask.
            publishProductUpdate(productData)
        }
        updateAccountInfo()
    }

    /**
     * Formats a product's display texts. On the main thread the work is launched on GlobalScope,
     * whose default dispatcher runs it in the background, so the texts may change after this
     * returns. On any other thread it runs synchronously.
     */
    fun publishProductUpdate(productData: ShareProductData) {
        // On the main thread the UI texts are formatted in a coroutine instead
        if (Looper.myLooper() == Looper.getMainLooper()) {
            GlobalScope.launch {
                formatProductUi(productData)
            }
        } else {
            formatProductUi(productData)
        }
    }

    /**
     * Counterpart of updateAccountInfo for the summary held in stAccountInfo. Orders are priced
     * first and strategies second, because followEquity below reads the followFloatingPl written
     * by refreshStrategyQuotes.
     */
    fun updateFollowAccount() {
        refreshOrderQuotesFirstMatch()
        refreshStrategyQuotes()
        var followFloatingPl = 0.0
        // Unlike updateAccountInfo, every order counts here, including those with an empty order
        // field.
        for (pts in orderList.value) {
            followFloatingPl = DecimalFormatUtils.addAsDouble(
                followFloatingPl,
                NumberUtil.toDoubleOrDefault(pts.totalProfit)
            )
        }
        stAccountInfo.value.profit = followFloatingPl
        stAccountInfo.value.equity =
            stAccountInfo.value.balance + followFloatingPl + stAccountInfo.value.credit
        stAccountInfo.value.freeMargin = stAccountInfo.value.equity - stAccountInfo.value.margin
        stAccountInfo.value.marginLevel =
            if (stAccountInfo.value.margin == 0.0) 0.0
            else stAccountInfo.value.equity / stAccountInfo.value.margin * 100
        // followCredit is a string parsed here. For example, followBalance 500, followFloatingPl
        // 20 and followCredit "30" give followEquity 550.
        val cre = DecimalFormatUtils.parseDoubleOrDefault(stAccountInfo.value.followCredit)
        stAccountInfo.value.followEquity =
            stAccountInfo.value.followBalance + stAccountInfo.value.followFloatingPl + cre
    }

    /**
     * Prices every position of every strategy from the matching product and sums these results
     * into strategy.profit and into followFloatingPl.
     */
    private fun refreshStrategyQuotes() {
        // With no strategies followFloatingPl is reset to 0 before the method returns.
        if (strategyList.value.isEmpty()) {
            stAccountInfo.value.followFloatingPl = 0.0
            return
        }
        var sumStrategyProfit = 0.0
        for (strategy in strategyList.value) {
            val orders = strategy.positions ?: ArrayList()
            var strategyProfit = 0.0
            for (order in orders) {
                // Positions with status PENDINGOPEN are skipped, so they add nothing to the
                // strategy's profit and keep their old texts.
                if (order.status == "PENDINGOPEN") {
                    continue
                }
                val symbol = order.symbol
                val currentProductData =
                    productList.value.firstOrNull { it.symbol == symbol } ?: continue
                order.bid = currentProductData.bid
                order.bidType = currentProductData.bidType
                order.ask = currentProductData.ask
                order.askType = currentProductData.askType
                order.lasttime = currentProductData.lasttime
                val isBuy = TradeCalculator.isBuyType(order.cmd)
                order.setClosePrice((if (isBuy) order.bid else order.ask).toString())
                order.setPriceCurrency(currentProductData.priceCurrency)
                // Both prices being zero gives a profit of 0. Otherwise it is computed from the
                // product's live bid or ask.
                val profit = if (0f == order.bid && 0f == order.ask) 0f else this.calculateProfit(
                    currentProductData,
                    NumberUtil.nullToEmpty(order.openPrice),
                    NumberUtil.nullToEmpty(order.volume),
                    NumberUtil.nullToEmpty(order.cmd)
                )
                order.profit = profit.toDouble()
                // Strategy positions add swap to the price profit, whereas orders add
                // profitCommission.
                order.totalProfit =
                    DecimalFormatUtils.addStrings(java.lang.String.valueOf(profit), order.swap).toDoubleOrDefault()
                order.setCurrentPriceUI(
                    DecimalFormatUtils.formatPrice(order.closePrice, order.digits)
                )
                order.setVolumeUI(order.volume)
                order.setProfitUI(
                    DecimalFormatUtils.formatDisplay(order.profit)
                )
                strategyProfit += DecimalFormatUtils.parseDoubleOrDefault(order.totalProfit)
                order.isRefresh = true
            }
            // A strategy with no positions, or with none priced, gets a profit of 0.
            strategy.profit = strategyProfit
            sumStrategyProfit += strategyProfit
            val profit = strategy.profit
            val totalHistoryProfit = strategy.totalHistoryProfit
            // The displayed P&L combines open profit with totalHistoryProfit. For example, 40 open
            // plus 60 history gives 100.
            strategy.followTotalProfit = profit + totalHistoryProfit
            strategy.setPnlUI(
                DecimalFormatUtils.formatDisplay(strategy.followTotalProfit)
            )
            // ROI is a percentage: a total of 25 on an investment of 500 gives 5.0. An investment
            // of zero yields 0.
            val um =
                strategy.investmentAmount?.let { DecimalFormatUtils.parseDoubleOrDefault(it) } ?: 0.0
            // A missing investment amount is treated as zero.
            strategy.roi = if (um == 0.0) {
                0.0
            } else {
                val followTotalProfit = strategy.followTotalProfit
                followTotalProfit / um * 100
            }
            strategy.setReturnUI(
                DecimalFormatUtils.formatDisplay(strategy.roi, "2")
            )
            // Equity text is balance plus profit plus investmentCredit, added as decimal strings.
            // For example, "1000", 25 and "0" give 1025.
            strategy.setEquityUI(
                DecimalFormatUtils.formatDisplayString(
                    DecimalFormatUtils.addStrings(
                        DecimalFormatUtils.addStrings(
                            strategy.balance,
                            java.lang.String.valueOf(strategy.profit)
                        ),
                        strategy.investmentCredit
                    )
                )
            )
            strategy.setInvestedUI(
                strategy.investmentAmount?.let { DecimalFormatUtils.formatDisplayString(it) }
            )
            strategy.setTotalShareProfitUI(
                DecimalFormatUtils.formatDisplay(strategy.totalSharedProfit)
            )
            strategy.isRefresh = true
        }
        stAccountInfo.value.followFloatingPl = sumStrategyProfit
    }

    /**
     * Same matching rule as refreshOrderQuotes (the first product with the same symbol wins), used
     * for the St account path. The difference is that the display texts are refreshed even when
     * both prices are zero; the profit is then 0 and totalProfit equals profitCommission.
     */
    private fun refreshOrderQuotesFirstMatch() {
        if (orderList.value.isEmpty()) {
            return
        }
        for (order in orderList.value) {
            val symbol = order.symbol
            for (productData in productList.value) {
                if (symbol != productData.symbol) {
                    continue
                }
                order.bid = productData.bid
                order.bidType = productData.bidType
                order.ask = productData.ask
                order.askType = productData.askType
                order.lasttime = productData.lasttime
                val buy = TradeCalculator.isBuyType(order.cmd)
                order.setClosePrice((if (buy) order.bid else order.ask).toString())
                order.setPriceCurrency(productData.priceCurrency)
                val profit = if (0f == order.bid && 0f == order.ask) 0f else this.calculateProfit(
                    productData,
                    NumberUtil.nullToEmpty(order.openPrice),
                    NumberUtil.nullToEmpty(order.volume),
                    NumberUtil.nullToEmpty(order.cmd)
                )
                order.profit = profit.toDouble()
                order.totalProfit = DecimalFormatUtils.addStrings(
                    java.lang.String.valueOf(profit),
                    order.profitCommission
                ).toDoubleOrDefault()
                order.setCurrentPriceUI(
                    DecimalFormatUtils.formatPrice(order.closePrice, order.digits)
                )
                order.setVolumeUI(order.volume)
                order.setProfitUI(
                    DecimalFormatUtils.formatDisplay(order.profit)
                )
                order.isRefresh = true
                break
            }
        }
    }

    /**
     * Derives the shifted server time, posts whether it falls on a weekend, then sets
     * isMarketClose for each product in the group lists from that session's time ranges.
     */
    fun updateMarketCloseStatus() {
        val rawServerTimeMillis = run {
            var time = serverTime
            if (time == "0") {
                time = System.currentTimeMillis().toString()
            }
            DecimalFormatUtils.parseLongOrDefault(time)
        }
        // For example, a raw offset of 8 hours and a season of 3 give 5, so 18,000,000 ms are
        // subtracted from the server time.
        val offsetHours =
            SystemUtil.getTimeZoneRawOffsetToHour() - AppStateHolder.season
        serverTimeMillis = rawServerTimeMillis - offsetHours * 3600 * 1000L

        val isWeekend = TimeUtil.getInstance().isWeekend(serverTimeMillis)
        EventBusManager.getInstance()
            .post(if (isWeekend) "trade_server_time_is_weekend" else "trade_server_time_is_not_weekend")

        val sessionIndex = TradeTimeUtil.findSessionIndex(serverTimeMillis)
        // When no session index is found, this returns after the weekend event. The product flags
        // and the "market_close_check" event are then skipped.
        if (sessionIndex == -1) {
            return
        }
        // The time is moved 10 seconds ahead before being cut to the minute and formatted as
        // "HH:mm".
        val currentTimeOfDay = TradeTimeUtil.formatTimeOfDay(
            TradeTimeUtil.normalizeToMinute(serverTimeMillis + 10_000L),
            "HH:mm"
        )

        for (productGroupsData in productGroupList.value) {
            val productDataList = productGroupsData.symbolList ?: continue
            for (productData in productDataList) {
                // A product without a tradetime entry for this session is treated as open.
                if (productData.tradetime.size < sessionIndex + 1) {
                    productData.isMarketClose = false
                    productData.isRefresh = true
                    continue
                }
                val tradeTimeBean = productData.tradetime.getOrNull(sessionIndex)
                val tpLineList = tradeTimeBean?.timeList ?: ArrayList()
                // A product stays closed unless one range contains the current time. An empty list
                // or a malformed first entry therefore leaves it closed.
                var isClose = true
                // Stops at the first entry that is not a complete "start-end" range
                for (ts in tpLineList) {
                    if (!ts.contains("-")) {
                        break
                    }
                    val tsT = ts.split("-")
                    val ts1 = tsT.getOrNull(0)
                    val ts2 = tsT.getOrNull(1)
                    if (ts1.isNullOrEmpty() || ts2.isNullOrEmpty()) {
                        break
                    }
                    val hourMin = TradeTimeUtil.parseTimeOfDay(ts1)
                    val maxHourMin = TradeTimeUtil.parseTimeOfDay(ts2)
                    // Both ends are inclusive: with "09:30-16:00", both 09:30 and 16:00 count as
                    // open.
                    if (currentTimeOfDay <= maxHourMin && hourMin <= currentTimeOfDay) {
                        isClose = false
                        break
                    }
                }
                productData.isMarketClose = isClose
                productData.isRefresh = true
            }
        }
        EventBusManager.getInstance().post("market_close_check")
    }

    /**
     * Sets the flags directly from server entries matched by exact symbol. Status "0" means closed
     * and any other status means open.
     */
    fun applyMarketCloseList(list: List<MarketCloseData>) {
        for (productGroupsData in productGroupList.value) {
            val productDataList = productGroupsData.symbolList ?: ArrayList()
            for (productData in productDataList) {
                for (md in list) {
                    // The first component of each entry is taken as the status and the second as
                    // the instrument.
                    val (status, instrument) = md
                    // When several entries name the same instrument, the last one wins. Products
                    // with no entry keep their current flag, and isRefresh is not raised here.
                    if (productData.symbol == instrument) {
                        productData.isMarketClose = "0" == status
                    }
                }
            }
        }
        EventBusManager.getInstance().post("market_close_check")
    }

    /**
     * Matching is case-insensitive, unlike getGroupDisplayName. Empty input gives "", and an
     * unknown type is returned with its original casing.
     */
    fun getProductTypeName(context: Context, productType: String): String {
        if (TextUtils.isEmpty(productType)) {
            return ""
        }
        val type = productType.lowercase(Locale.ROOT)
        return when (type) {
            "share cfds", "share" -> context.getString(R.string.share_cfds)
            "forex" -> context.getString(R.string.forex)
            "indices" -> context.getString(R.string.indices)
            "commodities" -> context.getString(R.string.commodities)
            "metals" -> context.getString(R.string.metals)
            "bond" -> context.getString(R.string.bond)
            "crypto" -> context.getString(R.string.crypto)
            "etf" -> "ETF"
            "ndfs" -> "NDFS"
            else -> productType
        }
    }

    /**
     * Values an order at the current market: a buy is closed at the product's bid and a sell at
     * its ask, and the result is passed to calculateProfitInAccountCurrency.
     */
    fun calculateProfit(productGroupsData: ShareProductData, openPrice: String, lots: String, cmd: String): Float {
        val buy = 1f == (if (TradeCalculator.isBuyType(cmd)) 1f else -1f)
        val closePrice = (if (buy) productGroupsData.bid else productGroupsData.ask).toString()
        return calculateProfitInAccountCurrency(productGroupsData, openPrice, lots, cmd, closePrice)
    }

    /**
     * Searches the symbol lists of the product groups, not productList, and returns the first
     * exact symbol match or null.
     */
    fun findProductBySymbol(symbol: String): ShareProductData? {
        for (productGroupsData in productGroupList.value) {
            val productDataList = productGroupsData?.symbolList ?: ArrayList()
            for (productData in productDataList) {
                if (productData.symbol == symbol) {
                    return productData
                }
            }
        }
        return null
    }

    /**
     * diff is the bid minus the product's closePrice, and rose is that difference as a percent.
     * For example, a close of 1.1000 and a bid of 1.1110 give a diff of 0.0110 and a rose of 1.0.
     */
    private fun formatProductUi(pdd: ShareProductData) {
        val closeFloat = DecimalFormatUtils.parseFloatOrDefault(pdd.closePrice)
        pdd.diff = pdd.bid - closeFloat
        pdd.rose = if (closeFloat == 0f) 0f else pdd.diff * 100 / closeFloat
        val disUnknown = "--"
        pdd.bidUI = NumberFormatter.formatOrDefault(pdd.bid, pdd.digits, true, disUnknown)
        pdd.askUI = NumberFormatter.formatOrDefault(pdd.ask, pdd.digits, true, disUnknown)
        // If either price cannot be formatted, the spread is shown as "--" too.
        if (pdd.bidUI == disUnknown || pdd.askUI == disUnknown) {
            pdd.spreadUI = disUnknown
        } else {
            // The spread is shown in points: with 5 digits, an ask of 1.10020 and a bid of 1.10000
            // give 0.0002 * 10^5 = 20.
            val spread = abs(pdd.ask - pdd.bid) * 10.0.pow(pdd.digits.toDouble())
            pdd.spreadUI = NumberFormatter.format(spread.toFloat(), 0, true)
        }
        pdd.roseUI = if (closeFloat == 0f || pdd.bidUI == disUnknown) disUnknown
        else NumberFormatter.format(pdd.rose, 2, true)
        // diff follows rose: it is "--" whenever rose is, and that includes a zero closePrice.
        pdd.diffUI = if (pdd.roseUI == disUnknown) disUnknown
        else NumberFormatter.format(pdd.diff, pdd.digits, true)
        ShareTracker.trackProductShare(-100, pdd)
    }

    fun getExtraList(): CopyOnWriteArrayList<ShareProductData> = extraList.value

    /** Refills the favourites (extraList) from the older favourites list (TradeDataUtils.optionalList), as the newer products. */
    fun syncExtraListFromOptional() {
        getExtraList().apply {
            clear()
            // Symbols from the older list that have no product in the groups are dropped.
            addAll(cn.com.valbenia.common.utils.TradeDataUtils.getInstance().optionalList.mapNotNull { findProductBySymbol(it.symbol) })
        }
    }

    /**
     * Returns the order's price profit converted into the account currency, as a Float. It first
     * computes lots * contract size * direction * (close - open), then converts through rates
     * looked up in productList: first a direct pair, then a route through USD.
     */
    fun calculateProfitInAccountCurrency(
        productGroupsData: ShareProductData,
        openPrice: String,
        lots: String,
        cmd: String,
        closePrice: String
    ): Float {
        var productName = NumberUtil.nullToEmpty(productGroupsData.symbol)

        var userAccountCurrency = UserSession.getCurrency()
        // 账户币种在映射表中时改用映射后的币种换算，最终结果乘以 100
        var isAmericanCents = false
        // When the account currency matches the first item of a currencyMap pair, conversion uses
        // the pair's second item and the result is multiplied by 100 at the end.
        for (pair in SiteConfig.currencyMap) {
            if (pair.first == userAccountCurrency) {
                isAmericanCents = true
                userAccountCurrency = pair.second.orEmpty()
                break
            }
        }
        if (userAccountCurrency == "USDT") {
            userAccountCurrency = "UST"
        }
        // 订单方向
        val direction = if (TradeCalculator.isBuyType(cmd)) 1f else -1f
        // For example, lots "0.1", contract size "100000" and a buy give 10000. A close of 1.1050
        // and an open of 1.1000 then give 11050 - 11000 = 50. A missing contract size counts as 1.
        var lotsAndContractSize = DecimalFormatUtils.multiplyAll(
            lots, productGroupsData.contractsize ?: "1", direction.toString()
        )
        // 平仓价与开仓价的差值（乘以手数与合约大小）
        val openPriceAndClosePriceDifference = DecimalFormatUtils.subtractStrings(
            DecimalFormatUtils.multiplyStrings(lotsAndContractSize, closePrice),
            DecimalFormatUtils.multiplyStrings(lotsAndContractSize, openPrice)
        )
        var qfp = DecimalFormatUtils.parseFloatOrDefault(openPriceAndClosePriceDifference)
        // Forex mode reads currencies from the symbol text. For example, "EURUSD" with a USD
        // account is left as is, because the symbol contains the account currency without starting
        // with it.
        if (productGroupsData.stoplossmodel.lowercase(Locale.getDefault()) == "forex") {
            // ✅ 下面代码主要是通过账户币种与订单产品币种，通过闭环流向去平推
            if (!productName.contains(userAccountCurrency) || productName.startsWith(userAccountCurrency)) {
                // Characters 3 to 6 are taken as the quote currency, and anything after 6 as a
                // suffix. For example, "EURGBPm" gives "GBP" and "m", while a symbol of three
                // characters or fewer gives an empty currency.
                var product_currency = if (productName.length > 3) {
                    if (productName.length >= 6) {
                        productName.substring(3, 6)
                    } else {
                        productName.substring(3, productName.length)
                    }
                } else {
                    ""
                }
                var after = if (productName.length > 6) {
                    productName.substring(6)
                } else {
                    ""
                }
                // 一次平推
                //如果这个值  一直是-1,没有被修改过，就需要走二次平推
                var pro1 = -1f
                var pro2 = -1f
                // Matching uses contains, so a symbol with extra characters also matches. The
                // first product matching either form decides: for "USDJPY" with a USD account, the
                // pair USDJPY itself divides the profit, so 1000 at a bid of 150 gives 6.67.
                for (productData in productList.value) {
                    if (productData.symbol.contains(product_currency + userAccountCurrency + after)) {
                        // A buy converts at the rate's bid and a sell at its ask, in every lookup
                        // below.
                        pro1 = if (direction == 1f) productData.bid else productData.ask
                        qfp = DecimalFormatUtils.multiplyAsFloat(qfp, pro1)
                        break
                    } else if (productData.symbol.contains(userAccountCurrency + product_currency + after)) {
                        pro2 = if (direction == 1f) productData.bid else productData.ask
                        qfp = DecimalFormatUtils.divideAsFloat(qfp, pro2, 8)
                        break
                    }
                }
                // 二次平推
                if (pro1 == -1f && pro2 == -1f) {
                    for (productData in productList.value) {
                        if (productData.symbol.contains("USD" + product_currency + after)) {
                            pro2 = if (direction == 1f) productData.bid else productData.ask
                            qfp = DecimalFormatUtils.divideAsFloat(qfp, pro2, 8)
                            break
                        } else if (productData.symbol.contains(product_currency + "USD" + after)) {
                            pro1 = if (direction == 1f) productData.bid else productData.ask
                            qfp = DecimalFormatUtils.multiplyAsFloat(qfp, pro1)
                            break
                        }
                    }
                    // 已换算成美元时，再由美元换算到账户币种
                    if (pro1 != -1f || pro2 != -1f) {
                        for (productData in productList.value) {
                            if (productData.symbol.contains("USD" + userAccountCurrency)) {
                                // qfp = qfp * price
                                pro1 = if (direction == 1f) productData.bid else productData.ask
                                qfp = DecimalFormatUtils.multiplyAsFloat(qfp, pro1)
                                break
                            } else if (productData.symbol.contains(userAccountCurrency + "USD")) {
                                // qfp = qfp / price
                                pro2 = if (direction == 1f) productData.bid else productData.ask
                                qfp = DecimalFormatUtils.divideAsFloat(qfp, pro2, 8)
                                break
                            }
                        }
                    }
                }
            }
        } else {
            // ✅ 非外汇计算模式：按产品结算币种换算到账户币种
            var productCurrency = if (UserSession.isStAccount()) {
                productGroupsData.currency
            } else if (UserSession.isMt5()) {
                productGroupsData.profit_currency
            } else {
                productGroupsData.margin_currency
            }
            // When the currencies are equal, the price profit is already in account terms and is
            // returned unconverted.
            if (productCurrency != userAccountCurrency) {
                // 一次平推
                var pro1 = -1f
                var pro2 = -1f
                for (productData in productList.value) {
                    // For example, with a GBP product, a USD account and GBPUSD at 1.25, the first
                    // check multiplies the profit by 1.25.
                    if (productData.symbol.contains(productCurrency + userAccountCurrency)) {
                        pro1 = if (direction == 1f) productData.bid else productData.ask
                        qfp = DecimalFormatUtils.multiplyAsFloat(qfp, pro1)
                        break
                    } else if (productData.symbol.contains(userAccountCurrency + productCurrency)) {
                        pro2 = if (direction == 1f) productData.bid else productData.ask
                        qfp = DecimalFormatUtils.divideAsFloat(qfp, pro2, 8)
                        break
                    }
                }
                // 二次平推
                if (pro1 == -1f && pro2 == -1f) {
                    for (productData in productList.value) {
                        if (productData.symbol.contains("USD" + productCurrency)) {
                            pro2 = if (direction == 1f) productData.bid else productData.ask
                            qfp = DecimalFormatUtils.divideAsFloat(qfp, pro2, 8)
                            break
                        } else if (productData.symbol.contains(productCurrency + "USD")) {
                            pro1 = if (direction == 1f) productData.bid else productData.ask
                            qfp = DecimalFormatUtils.multiplyAsFloat(qfp, pro1)
                            break
                        }
                    }
                    // 已换算成美元时，再由美元换算到账户币种
                    if (pro1 != -1f || pro2 != -1f) {
                        for (productData in productList.value) {
                            if (productData.symbol.contains("USD" + userAccountCurrency)) {
                                // qfp = qfp * price
                                pro1 = if (direction == 1f) productData.bid else productData.ask
                                qfp = DecimalFormatUtils.multiplyAsFloat(qfp, pro1)
                                break
                            } else if (productData.symbol.contains(userAccountCurrency + "USD")) {
                                // qfp = qfp / price
                                pro2 = if (direction == 1f) productData.bid else productData.ask
                                qfp = DecimalFormatUtils.divideAsFloat(qfp, pro2, 8)
                                break
                            }
                        }
                    }
                }
            }
        }
        // For example, a converted profit of 6.5 is returned as 650 when the currency mapping was
        // applied.
        if (isAmericanCents) {
            return DecimalFormatUtils.multiplyAsFloat(qfp, 100f)
        }
        return qfp
    }

    fun getServerTimeString(): String = serverTime

    fun getServerTimeMillis(): Long = serverTimeMillis

    /** 服务器时间戳（毫秒） */
    fun setServerTime(time: String) {
        // Stored as given. Parsing, and the device-clock fallback for "0", happen only in
        // updateMarketCloseStatus.
        serverTime = time
    }

    fun getAccountInfo() = accountInfo.value

    fun getProductGroups() = productGroupList.value

    fun getStAccountInfo() = stAccountInfo.value

    fun getStrategies() = strategyList.value
}
