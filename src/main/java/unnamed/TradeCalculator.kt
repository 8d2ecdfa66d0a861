/*
 * Turns string trade inputs into styled price text, order values, margins, maximum volumes and lot
 * sizes, doing the arithmetic through string helpers such as multiplyStrings and divideStrings.
 * Prices come from ShareDataManager.products, free margin from account info, and the account
 * currency from UserSession, optionally remapped through SiteConfig.currencyMap. getConversionRate
 * and calcMargin run the same six-step cross-rate search, differing in the product currency they
 * start from. calcOrderValue and calcAmountFromVolume use getConversionRate, and calcMaxVolume
 * prices one lot through calcMargin.
 */
package unnamed

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.init.ShareProductData
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow

object TradeCalculator {

    // 价格中间一段数字使用较大字号显示
    fun setPriceText(view: TextView, str: String) {
        // Strings of three characters or fewer get no spans.
        if (str.length <= 3) {
            view.text = str
            return
        }
        val text = SpannableString(str)
        val decimalIndex = str.indexOf(".")
        val decimalDigits = str.length - (decimalIndex + 1)
        val contains = str.contains(".")
        // With exactly two decimals or one decimal the prefix stops four characters before the
        // end, with more than two decimals three before, and without a dot three before. E.g.
        // "1234.56" gives prefix 3, so "123" is small, "4.5" large and "6" small; "1.23456"
        // enlarges "45"; "12345" enlarges "34".
        val prefixLen = if (contains) {
            if (decimalDigits == 2) str.length - 4 else if (decimalDigits > 2) str.length - 3 else str.length - 4
        } else str.length - 3
        // The large span is three characters, dot included, only with exactly two decimals,
        // otherwise two; for lengths of 4 or more every bound stays between 0 and the string
        // length.
        val highlightEnd = if (contains && decimalDigits == 2) prefixLen + 3 else prefixLen + 2
        text.setSpan(AbsoluteSizeSpan(15, true), 0, prefixLen, 33)
        text.setSpan(AbsoluteSizeSpan(20, true), prefixLen, highlightEnd, 33)
        text.setSpan(AbsoluteSizeSpan(15, true), highlightEnd, str.length, 33)
        view.text = text
    }

    fun calcOrderValue(data: ShareProductData?, orderAmount: String, orderType: String, orderPrice: String = ""): String {
        // A missing product or an amount that does not compare as greater than "0" gives the
        // formatted zero value.
        if (data == null || orderAmount.compareStrings("0") != 1) return "0.0".formatFixed()
        // Buy codes (0, 2, 4, 6) use the ask, all others the bid; a non-empty orderPrice overrides
        // both.
        val defaultPrice = if (isBuyType(orderType)) data.ask.toString() else data.bid.toString()
        val price = orderPrice.ifEmpty { defaultPrice }
        // E.g. amount 0.1, contract size 100000, rate 1 and price 1.1 give 11000 before
        // formatFixed.
        val rate = getConversionRate(data)
        // 订单金额=下单量*合约大小*换算货币对*价格
        return (orderAmount.multiplyStrings(data.contractsize).multiplyStrings(rate).multiplyStrings(price).formatFixed())
    }

    // 账户币种的最小单位
    fun getMinStep(): String {
        // The listed codes use whole units, BTC and ETH 8 decimals, every other currency 0.01;
        // calcMargin uses this as the futures fallback multiplier.
        return when (UserSession.getCurrency()) {
            "BTC", "ETH" -> "0.00000001"
            "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> "1"
            else -> "0.01"
        }
    }

    /**
     *
     * @param volumeType String 订单方向，"1" 时按 bid 价格计算，否则按 ask
     * */
    fun calcMaxVolume(volumeType: String, shareProductInfo: ShareProductData, orderPrice: String): String {
        // Free margin comes from the ST account info when UserSession.isStAccount() is true,
        // otherwise from the regular account info.
        val currentFreeMargin = if (UserSession.isStAccount()) ShareDataManager.getStAccountInfo().freeMargin.toString() else ShareDataManager.getAccountInfo().freeMargin.toString()
        // Prices exactly one lot; bid or ask only matters when orderPrice is empty.
        val margin1Volume = calcMargin(shareProductInfo, "1", if (volumeType == "1") "bid" else "ask", orderPrice)
        // Only 98% of free margin is used; e.g. free margin 1000 and one-lot margin 300 give 980 /
        // 300 = "3.266".
        val volume = currentFreeMargin.multiplyStrings("0.98").divideStrings(margin1Volume, 3)
        // Dropping the last character cuts the third decimal, so "3.266" becomes "3.26".
        var result = volume.substringOrDefault(0, volume.length - 1, volume)
        if (result.compareStrings("0") == -1) {
            result = "0"
        }
        return result
    }

    /**
     * 获取交易类型的显示文本
     */
    fun getOrderTypeName(orderType: String?): String {
        // Null and unknown codes both map to ""; even codes are buys and odd codes sells, matching
        // isBuyType.
        if (orderType == null) return ""
        return when (orderType) {
            "0" -> "Buy"
            "1" -> "Sell"
            "2" -> "Buy Limit"
            "3" -> "Sell Limit"
            "4" -> "Buy Stop"
            "5" -> "Sell Stop"
            "6" -> "Buy Stop Limit"
            "7" -> "Sell Stop Limit"
            else -> ""
        }
    }

    fun getConversionRate(data: ShareProductData): String {
        val productPriceCurrency = data.priceCurrency
        val currency = UserSession.getCurrency()
        // The account currency is swapped for the second element of the first currencyMap pair
        // whose first element matches, and "USDT" is searched as "UST".
        val isMappedCurrency = SiteConfig.currencyMap.any { currency == it.first }
        val selectedCurrency = (if (isMappedCurrency) SiteConfig.currencyMap.first { it.first == currency }.second else currency)
            .let { if (it == "USDT") "UST" else it }

        // "--" means no rate yet; each later step runs only while it is still "--", so step order
        // sets precedence. Equal currencies skip every step.
        var result = "--"
        if (productPriceCurrency != selectedCurrency) {
            // For forex products the symbol text after position 6 becomes a suffix for the
            // direct-pair search, e.g. "EURJPYm" gives "m"; other models and short symbols use
            // none.
            val endWithSelect = if ("forex" == data.marginmodel.lowercase(Locale.getDefault())) {
                if (data.symbol.length > 6) data.symbol.substring(6) else ""
            } else ""
            // Step 1, direct pair: the first symbol starting with price currency + account
            // currency + suffix gives its mid, (bid + ask) / 2, e.g. 0.85 and 0.86 give 0.855.
            ShareDataManager.products.filter { product -> product.symbol.startsWith("${productPriceCurrency}${selectedCurrency}$endWithSelect") }
                .takeIf { it.isNotEmpty() }?.firstOrNull()?.let {
                    result = it.bid.toString().addStrings(it.ask.toString()).divideStrings("2", 8)
                }
            if (result == "--") {
                ShareDataManager.products.filter { product ->
                    product.symbol.startsWith("${selectedCurrency}${productPriceCurrency}")
                }.takeIf { it.isNotEmpty() }?.firstOrNull()?.let {
                    // Step 2, inverted pair: 2 / (bid + ask) is the reciprocal of its mid.
                    result = "2".divideStrings(it.bid.toString().addStrings(it.ask.toString()), 8)
                }
            }
            if (result == "--") {
                // "-1" marks a leg not yet found. In the forEach the last matching product wins,
                // and the else-if lets one product fill at most one leg.
                var firstValue = "-1"
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("${productPriceCurrency}USD")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("USD${selectedCurrency}")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (firstValue != "-1" && secondValue != "-1") {
                    // Step 3, price currency + USD and USD + account currency: both are bid + ask
                    // sums, so their product over 4 is the product of the mids, e.g. 2.2 × 3.0 / 4
                    // = 1.65.
                    result = firstValue.multiplyStrings(secondValue).divideStrings("4", 8)
                }
            }
            if (result == "--") {
                var firstValue = "-1"
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("${productPriceCurrency}USD")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("${selectedCurrency}USD")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (firstValue != "-1" && secondValue != "-1") {
                    // Step 4, price currency + USD over account currency + USD: the factors of 2
                    // cancel.
                    result = firstValue.divideStrings(secondValue, 8)
                }
            }

            if (result == "--") {
                var firstValue = "-1"
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("USD${productPriceCurrency}")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("${selectedCurrency}USD")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (firstValue != "-1" && secondValue != "-1") {
                    // Step 5, USD + price currency and account currency + USD: 4 over the product
                    // of sums is 1 / (mid1 × mid2).
                    result = "4".divideStrings(firstValue.multiplyStrings(secondValue), 8)
                }
            }
            if (result == "--") {
                var firstValue = "-1"
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("USD${productPriceCurrency}")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("USD${selectedCurrency}")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (firstValue != "-1" && secondValue != "-1") {
                    // Step 6, USD + price currency and USD + account currency: account leg over
                    // price leg.
                    result = secondValue.divideStrings(firstValue, 8)
                }
            }
        } else {
            //  不用算
        }
        if (result == "--") {
            result = "1"
        }
        // The ×100 for mapped currencies is applied after the default, so an unconverted rate
        // becomes 100.
        return if (isMappedCurrency) result.multiplyStrings("100") else result
    }

    /**
     * 计算保证金
     * @param orderVolume String 下单量
     * @param type String 价格方向 bid 或 ask
     * @param orderPrice String 下单价格
     * @return String 保证金
     */
    fun calcMargin(shareProductData: ShareProductData?, orderVolume: String, type: String, orderPrice: String): String {
        // A missing product gives "0.00"; otherwise the rate search starts from margin_currency
        // instead of priceCurrency.
        if (shareProductData == null) return "0.00"
        val productPriceCurrency = shareProductData.margin_currency
        val currency = UserSession.getCurrency()
        val isMappedCurrency = SiteConfig.currencyMap.any { pair: Pair<String?, String?> -> currency == pair.first }
        val selectedCurrency = (if (isMappedCurrency) SiteConfig.currencyMap.first { pair: Pair<String?, String?> -> pair.first == currency }.second else currency)
            .let { if (it == "USDT") "UST" else it }

        var result = "--"
        if (productPriceCurrency != selectedCurrency) {
            val endWithSelect = if ("forex" == shareProductData.marginmodel.lowercase(Locale.getDefault())) {
                if (shareProductData.symbol.length > 6) shareProductData.symbol.substring(6) else ""
            } else ""
            ShareDataManager.products.filter { product ->
                product.symbol.startsWith("${productPriceCurrency}${selectedCurrency}$endWithSelect")
            }.takeIf { it.isNotEmpty() }?.firstOrNull()?.let {
                result = it.bid.toString().addStrings(it.ask.toString()).divideStrings("2", 8)
            }
            if (result == "--") {
                ShareDataManager.products.filter { product ->
                    product.symbol.startsWith("${selectedCurrency}${productPriceCurrency}")
                }.takeIf { it.isNotEmpty() }?.firstOrNull()?.let {
                    result = "2".divideStrings(it.bid.toString().addStrings(it.ask.toString()), 8)
                }
            }
            if (result == "--") {
                var firstValue = "-1"
                // Here secondValue holds the margin currency + USD leg and firstValue the USD +
                // account leg; the result is the same product over 4.
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("${productPriceCurrency}USD")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("USD${selectedCurrency}")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (secondValue != "-1" && firstValue != "-1") {
                    result = secondValue.multiplyStrings(firstValue).divideStrings("4", 8)
                }
            }
            if (result == "--") {
                var firstValue = "-1"
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("${productPriceCurrency}USD")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("${selectedCurrency}USD")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (firstValue != "-1" && secondValue != "-1") {
                    result = firstValue.divideStrings(secondValue, 8)
                }
            }

            if (result == "--") {
                var firstValue = "-1"
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("USD${productPriceCurrency}")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("${selectedCurrency}USD")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (firstValue != "-1" && secondValue != "-1") {
                    result = "4".divideStrings(firstValue.multiplyStrings(secondValue), 8)
                }
            }
            if (result == "--") {
                var firstValue = "-1"
                var secondValue = "-1"
                ShareDataManager.products.forEach {
                    if (it.symbol.startsWith("USD${productPriceCurrency}")) {
                        firstValue = it.bid.toString().addStrings(it.ask.toString())
                    } else if (it.symbol.startsWith("USD${selectedCurrency}")) {
                        secondValue = it.bid.toString().addStrings(it.ask.toString())
                    }
                }
                if (firstValue != "-1" && secondValue != "-1") {
                    result = secondValue.divideStrings(firstValue, 8)
                }
            }
        } else {
            //  不用算
        }
        if (result == "--") {
            result = "1"
        }

        val marginScale = shareProductData.margininit
        // An empty orderPrice takes the bid for type "bid", the ask otherwise; price feeds only
        // the cfdindex, cfd and cfd-leverage branches.
        val price = if (orderPrice.isEmpty()) (if (type == "bid") shareProductData.bid.toString() else shareProductData.ask.toString()) else orderPrice
        // A null contract size counts as "1".
        val contractSize = shareProductData.contractsize ?: "1"
        // Leverage is 1 / marginpercent at 10 decimals, e.g. 0.01 gives 100.
        val leverage = "1".divideStrings(shareProductData.marginpercent.toString(), 10)
        val orderUnits = SpManager.getPriceStep()
        // 下单量 × 换算货币对 × (1 / marginpercent)
        val baseMargin = orderVolume.multiplyAll(result, leverage)
        // The margin model is matched in lower case; unknown models give "0.00".
        val res = when (shareProductData.marginmodel.lowercase(Locale.getDefault())) {
            "forex" -> {
                // Divides by the value from SpManager.getPriceStep(), as cfd-leverage also does.
                baseMargin.multiplyStrings(contractSize).divideStrings(orderUnits, 8)
            }

            "forex-no-leverage" -> { // 外汇无杠杆
                baseMargin.multiplyStrings(contractSize)
            }

            "futures" -> {
                // A positive margininit is the multiplier; otherwise getMinStep() of the account
                // currency.
                baseMargin.multiplyStrings(if (marginScale.parseDouble() > 0) marginScale else getMinStep())
            }

            "cfdindex" -> {
                val tickSize = shareProductData.tickSize
                // Base margin × contract size × price × tickValue, then ÷ tickSize.
                val dividend = baseMargin.multiplyAll(contractSize, price, shareProductData.tickValue)
                dividend.divideStrings(tickSize, 8) // 乘以价位获利，再除以价位大小
            }

            "cfd" -> {
                // E.g. volume 2, rate 1 and marginpercent 0.1 give base 20; with no margininit,
                // contract size 1 and price 50 give 1000.
                if (marginScale.parseDouble() > 0) {
                    baseMargin.multiplyStrings(marginScale)
                } else {
                    baseMargin.multiplyAll(contractSize, price)
                }
            }

            "cfd-leverage" -> { // CFD有杠杆
                val total: String = baseMargin.multiplyAll(contractSize, price)
                total.divideStrings(orderUnits, 8)
            }

            else -> {
                "0.00"
            }
        }
        // Mapped currencies scale the final margin by 100.
        return if (isMappedCurrency) res.multiplyStrings("100") else res
    }

    // 根据保证金 方向 价格获取下单量
    fun calcAmountFromVolume(inputMargin: String, shareProductData: ShareProductData?, type: String, expectedPrice: String): String {
        // Reverses the order-value formula: margin ÷ price ÷ conversion rate ÷ contract size, each
        // at 8 decimals.
        if (shareProductData == null) return "0.01"
        // Type "1" uses the bid, others the ask, unless expectedPrice is non-empty.
        val price = if (type == "1") shareProductData.bid.toString() else shareProductData.ask.toString()
        val realPrice = if (expectedPrice.isNotEmpty()) expectedPrice else price
        val conversionRate: String = getConversionRate(shareProductData)
        val contractSize = shareProductData.contractsize
        var volume = inputMargin.divideStrings(realPrice, 8).divideStrings(conversionRate, 8).divideStrings(contractSize, 8)
        LogUtil.log("getAmountFromVolume===volume====$volume")
        // Divides by minvolume at scale 0, multiplies back and formats to 2 decimals, giving a
        // multiple of minvolume; e.g. 0.3 with minvolume 0.1 gives "0.30".
        volume = (volume.divideStrings(shareProductData.minvolume, 0, 1).multiplyStrings(shareProductData.minvolume)).formatWithScale(2)
        return volume
    }

    /**
     * These are the Buy codes of getOrderTypeName; null gives false.
     */
    fun isBuyType(type: String?) = type == "0" || type == "2" || type == "4" || type == "6"

    /**
     * Codes 4 to 7 are the Stop and Stop Limit types of getOrderTypeName.
     */
    fun isStopOrderType(type: String?): Boolean {
        if (type == null) return false
        return when (type) {
            "4", "5", "6", "7" -> true
            else -> false
        }
    }

    /**
     * Same span layout as setPriceText, at 14dp outside and 16dp in the middle.
     */
    fun setPriceTextCompact(view: TextView, str: String) {
        if (str.length <= 3) {
            view.text = str
            return
        }
        val text = SpannableString(str)
        val decimalIndex = str.indexOf(".")
        val decimalDigits = str.length - (decimalIndex + 1)
        val contains = str.contains(".")
        val length = if (contains) {
            if (decimalDigits == 2) str.length - 4 else if (decimalDigits > 2) str.length - 3 else str.length - 4
        } else str.length - 3
        val highlightEnd = if (contains && decimalDigits == 2) {
            length + 3
        } else {
            length + 2
        }
        text.setSpan(AbsoluteSizeSpan(14, true), 0, length, 33)
        text.setSpan(AbsoluteSizeSpan(16, true), length, highlightEnd, 33)
        text.setSpan(AbsoluteSizeSpan(14, true), highlightEnd, str.length, 33)
        view.text = text
    }

    /**
     * Expresses the gap in units of the last decimal place, e.g. 1.1005 and 1.1000 with 4 places
     * give about 5, formatted with 0 decimals.
     */
    @JvmStatic
    fun absDifference(price1: Float, price2: Float, decimalPlaces: Int): String {
        val difference = abs(price1 - price2)
        return ((difference * 10.0.pow(decimalPlaces.toDouble())).toFloat()).formatNumber(0, false)
    }
}
