/*
 * Computes two order figures as decimal strings from the live quote list in TradeDataUtils and the
 * stored user's currency: the floating profit of a position and the reference margin of a new
 * order. Both read the account currency from DbManager, treat USC as USD while converting, and
 * multiply the final figure by 100 for USC accounts. To convert between currencies, they look for
 * another quoted symbol whose name joins the two currency codes, trying one order and then the
 * reverse. All arithmetic goes through MathUtils on strings, and neither method keeps state
 * between calls.
 */
package cn.com.valbenia.common.utils

import android.text.TextUtils
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import java.util.Locale

object OrderParamUtil {

    /**
     * Returns the profit of volumeStr lots at the matched symbol's current spread, volume × (bid −
     * ask) × contractsize, converted into the account currency. Returns "0" when the list is empty
     * or no symbol name equals symbolEn. typeAskBid only picks the side of the conversion quote:
     * "bid" takes its ask, anything else its bid. volumeStr must parse as a float, otherwise
     * toFloat throws.
     */
    fun getFloatingPL(symbolEn: String, volumeStr: String, typeAskBid: String): String {
        val list = TradeDataUtils.getInstance().symbolList
        if (list.size == 0) {
            return "0"
        }
        var profitStr = "0"

        val count = list.size
        var i = 0
        while (i < count) {
            val symbolData = list[i]
            if (symbolEn == symbolData.symbol) {
                val user = DbManager.getInstance().userInfo
                var accountCurrency = user.currencyType ?: ""
                val tempType = "USC"
                val isUSC = TextUtils.equals(tempType, accountCurrency.uppercase(Locale.ROOT))
                if (isUSC) {
                    accountCurrency = "USD"
                }
                // Zero or negative volumes count as 0, so the result then becomes zero.
                val fixVolume = if (volumeStr.toFloat() <= 0f) 0f else volumeStr.toFloat()
                // Stays 0 if no conversion symbol is found, and a result multiplied by it is then
                // zero.
                var convertRate = 0f // Convert Rate

                val bid = symbolData.bid // bid
                val ask = symbolData.ask // ask
                val contractsize = symbolData.contractsize // contractsize

                // The forex route is taken only when the forex group in shareGoodList also lists
                // symbolEn; the group name is compared in lowercase.
                val fxSymbolData = TradeDataUtils.getInstance().shareGoodList.firstOrNull {
                    it.groupname.lowercase() == "forex"
                }?.symbolList?.firstOrNull {
                    it.symbol == symbolEn
                }
                if (fxSymbolData != null) {
                    // Conversion is needed unless the account currency appears in the symbol at a
                    // position other than the start. Example: EURUSD with a USD account has USD at
                    // index 3, so the else branch uses no rate: 1 lot, bid 1.1000, ask 1.1002 and
                    // contractsize 100000 give 1 × −0.0002 × 100000 = −20.
                    if (!symbolEn.contains(accountCurrency) || symbolEn.startsWith(accountCurrency)) {
                        // Takes the second three-letter code, so symbolEn needs at least six
                        // characters or substring throws; for EURJPY this is JPY.
                        val symbolPart = symbolEn.substring(3, 6)
                        val fxC0_PO = "${accountCurrency}$symbolPart"
                        var findrate1 = false
                        for (index in list.indices) {
                            // Matches by contains rather than equality, so a longer name holding
                            // the pair also matches; the first hit in list order wins.
                            if (list[index].symbol.contains(fxC0_PO)) {
                                findrate1 = true
                                convertRate = if ("bid" == typeAskBid) {
                                    list[index].ask //ask Rate
                                } else {
                                    list[index].bid //bid Rate
                                }
                                break
                            }
                        }
                        if (!findrate1) { // 找不到反向交叉币种
                            val fxPO_C0 = "${symbolPart}${accountCurrency}"
                            for (index in list.indices) {
                                if (list[index].symbol.contains(fxPO_C0)) {
                                    convertRate = if ("bid" == typeAskBid) {
                                        list[index].ask //ask Rate
                                    } else {
                                        list[index].bid //bid Rate
                                    }
                                    break
                                }
                            }
                        }

                        // A rate from the account+quote symbol is quote units per account unit, so
                        // the profit is divided by it, while a rate from the reverse pair is
                        // multiplied. Example: EURJPY, USD account, USDJPY found at 150, 1 lot,
                        // bid − ask = −0.02, contractsize 100000: −2000 × 1/150 (6 places) ≈
                        // −13.33.
                        profitStr = if (findrate1) { // 是否找到反向交叉币种
                            MathUtils.mul(
                                MathUtils.mul("$fixVolume", MathUtils.sub("$bid", "$ask")),
                                MathUtils.mul("$contractsize", MathUtils.div("1", "$convertRate", 6))
                            )
                        } else {
                            MathUtils.mul(
                                MathUtils.mul("$fixVolume", MathUtils.sub("$bid", "$ask")),
                                MathUtils.mul("$contractsize", "$convertRate")
                            )
                        }
                    } else {
                        profitStr = MathUtils.mul(
                            MathUtils.mul("$fixVolume", MathUtils.sub("$bid", "$ask")),
                            "$contractsize"
                        )
                    }
                } else {
                    // Non-forex symbols convert from margin_currency, or from profit_currency when
                    // the user is MT5.
                    var profitCurrency = symbolData.margin_currency
                    var isVirtual = user.isMt5
                    if (isVirtual) {
                        profitCurrency = symbolData.profit_currency
                    }

                    // The lookup order is the opposite of the forex branch. The profit+account
                    // symbol is searched first and its rate multiplied; only if it is absent is
                    // account+profit searched and the result divided by its rate.
                    if (profitCurrency != accountCurrency) {
                        val currencyData = profitCurrency + accountCurrency
                        var isnotFind = true // 是否找不到直接兑换的币种
                        for (index in list.indices) {
                            if (list[index].symbol.contains(currencyData)) {
                                isnotFind = false
                                convertRate = if ("bid" == typeAskBid) {
                                    list[index].ask //ask Rate
                                } else {
                                    list[index].bid //bid Rate
                                }
                                break
                            }
                        }

                        // 找不到交叉币种
                        if (isnotFind) {
                            val reverseData = accountCurrency + profitCurrency
                            for (index in list.indices) {
                                if (list[index].symbol.contains(reverseData)) {
                                    convertRate = if ("bid" == typeAskBid) {
                                        list[index].ask //ask Rate
                                    } else {
                                        list[index].bid //bid Rate
                                    }
                                    break
                                }
                            }
                        }

                        profitStr = if (isnotFind) {
                            MathUtils.mul(
                                MathUtils.mul("$fixVolume", MathUtils.sub("$bid", "$ask")),
                                MathUtils.mul("$contractsize", MathUtils.div("1", "$convertRate", 6))
                            )

                        } else {
                            MathUtils.mul(
                                MathUtils.mul("$fixVolume", MathUtils.sub("$bid", "$ask")),
                                MathUtils.mul("$contractsize", "$convertRate")
                            )
                        }
                    } else {
                        profitStr = MathUtils.mul(
                            MathUtils.mul("$fixVolume", MathUtils.sub("$bid", "$ask")),
                            "$contractsize"
                        )
                    }

                }

                // Conversion was done as USD, so USC accounts get the figure scaled by 100.
                if (isUSC) {
                    profitStr = MathUtils.mul(profitStr, "100")
                }
                // Stops at the first symbol whose name equals symbolEn, so later duplicates are
                // ignored.
                break
            }
            i++
        }

        return profitStr
    }

    /**
     * Estimates the margin for volumeStr lots of data in the account currency. A per-model
     * formula, chosen by marginmodel, is multiplied by rateD, the rate from the margin currency to
     * the account currency. Returns "0.00" for a null data or an unknown model. typeAskBid picks
     * data's bid for "bid" and its ask otherwise, and that price feeds the price-based formulas.
     */
    fun getReferenceMargin(
        data: ShareSymbolData?,
        volumeStr: String,
        typeAskBid: String
    ): String {
        if (data == null) return "0.00"

        var marginalStr = "1.00"
        val symbol = data.symbol // symbol
        val contractsize = data.contractsize //合约单位
        // The stored value is inverted: a marginpercent of 100 becomes 0.01, and one of 1 stays 1.
        val marginpercent = 1 / data.marginpercent.toFloat() // 保证金比例
        val leverage = data.leverage // 杠杆倍数
        val margininit = data.margininit // 固定保证金
        val bid = if (typeAskBid == "bid") {
            data.bid //bid Rate
        } else {
            data.ask //ask Rate
        }
        // Stays 1.0 when the currencies already match or when no conversion symbol is found.
        var rateD = 1.0
        // Both start as tickValue and are used only by the cfdindex formula.
        var feeC = data.tickValue
        var feeV = data.tickValue

        var readSymbolBean: ShareSymbolData? = null
        var currency = DbManager.getInstance().userInfo.currencyType
        // Compared with exact case here, unlike the uppercase comparison in getFloatingPL.
        val isUSCRate = currency == "USC"
        if (isUSCRate) {
            currency = "USD"
        }


        // Searches for a rate in up to six steps, each using mid prices (bid + ask) / 2. Each
        // later step runs only while readSymbolBean is still null, so the first step that finds
        // its symbols sets rateD.
        if (data.margin_currency != currency) { // 保证金币种不等于当前币种
            val marginModule = data.marginmodel.lowercase(Locale.ROOT)
            if ("forex" == marginModule) {
                // For forex-model symbols, any text after the six-letter pair is carried into the
                // lookup name. With EURGBPm, margin EUR and account USD, it looks for a name
                // starting with EURUSDm.
                val symbolCurrency = if (symbol.length > 6) symbol.substring(6) else ""
                readSymbolBean = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith(data.margin_currency + currency + symbolCurrency)
                }
                if (readSymbolBean != null) {
                    // Direct pair margin+account: rateD is its mid, so EURUSD at bid 1.0998 and
                    // ask 1.1002 gives 1.1.
                    rateD =
                        (readSymbolBean!!.bid.toDouble() + readSymbolBean!!.ask.toDouble()) / 2
                }
            } else {
                readSymbolBean = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith(data.margin_currency + currency)
                }

                if (readSymbolBean != null) {
                    rateD =
                        (readSymbolBean!!.bid.toDouble() + readSymbolBean!!.ask.toDouble()) / 2
                }
            }

            // Reverse pair account+margin: rateD is the inverse of its mid, written as 2 / (bid +
            // ask); USDJPY at 149.9/150.1 gives 2/300 ≈ 0.006667.
            if (readSymbolBean == null) { // 寻找交换币
                readSymbolBean = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith(currency + data.margin_currency)
                }
                if (readSymbolBean != null) {
                    rateD = 2.0 / (readSymbolBean!!.bid.toDouble() + readSymbolBean!!.ask.toDouble())
                }
            }

            // Cross via USD: the margin+USD mid times the USD+account mid, hence the division by
            // 4. If only one leg exists, readSymbolBean is reset to null so the next step still
            // runs.
            if (readSymbolBean == null) { // 寻找间接货币对
                readSymbolBean = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith(data.margin_currency + "USD")
                }
                var readSymbolBean22 = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith("USD" + currency)
                }
                if (readSymbolBean != null && readSymbolBean22 != null) {
                    rateD = (readSymbolBean!!.bid.toDouble() + readSymbolBean!!.ask.toDouble()) *
                            (readSymbolBean22!!.bid.toDouble() + readSymbolBean22!!.ask.toDouble()) / 4.0
                }else{
                    readSymbolBean = null
                }
            }

            // The margin+USD mid divided by the account+USD mid; the factors of 2 cancel.
            if (readSymbolBean == null) { // 寻找间接货币对
                readSymbolBean = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith(data.margin_currency + "USD")
                }
                var readSymbolBean22 = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith(currency + "USD")
                }
                if (readSymbolBean != null && readSymbolBean22 != null) {
                    rateD = (readSymbolBean!!.bid.toDouble() + readSymbolBean!!.ask.toDouble()) /
                            (readSymbolBean22!!.bid.toDouble() + readSymbolBean22!!.ask.toDouble())
                }else{
                    readSymbolBean = null
                }
            }

            // The inverse of the product of the USD+margin and account+USD mids, hence 4 over the
            // product.
            if (readSymbolBean == null) { // 寻找间接货币对
                readSymbolBean = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith("USD" + data.margin_currency)
                }
                var readSymbolBean22 = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith(currency + "USD")
                }
                if (readSymbolBean != null && readSymbolBean22 != null) {
                    rateD = 4.0 / ((readSymbolBean!!.bid.toDouble() + readSymbolBean!!.ask.toDouble()) *
                            (readSymbolBean22!!.bid.toDouble() + readSymbolBean22!!.ask.toDouble()))
                }else{
                    readSymbolBean = null
                }
            }

            // The USD+account mid over the USD+margin mid. As the last step, it does not reset
            // readSymbolBean when only one leg exists; rateD is then left at 1.0.
            if (readSymbolBean == null) { // 寻找间接货币对
                readSymbolBean = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith("USD" + data.margin_currency)
                }
                var readSymbolBean22 = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    it.symbol.startsWith("USD" + currency)
                }
                if (readSymbolBean != null && readSymbolBean22 != null) {
                    rateD = (readSymbolBean22!!.bid.toDouble() + readSymbolBean22!!.ask.toDouble()) /
                            (readSymbolBean!!.bid.toDouble() + readSymbolBean!!.ask.toDouble())
                }
            }
        }

        // Picks the formula by lowercased marginmodel, and every branch overwrites marginalStr.
        // forex is volume × contractsize × marginpercent / leverage, rounded to 2 places, then ×
        // rateD: 0.1 lots, contractsize 100000, marginpercent 1, leverage 100 and rateD 1.1 give
        // 100.00 × 1.1 = 110. forex-no-leverage drops the division by leverage. cfdindex divides
        // volume × contractsize × price by tickValue to 2 places, multiplies back by tickValue,
        // then by marginpercent and rateD. Other models yield "0.00".
        when (data.marginmodel.lowercase(Locale.ROOT)) {
            "forex" ->
                marginalStr = MathUtils.mul(
                    MathUtils.div( // 外汇保证金= （手数*合约大小*保证金比例）/杠杆比例
                        MathUtils.mul(volumeStr, "$contractsize", marginpercent.toString()),
                        "$leverage",
                        2
                    ), rateD.toString()
                )

            "forex-no-leverage" ->
                marginalStr =
                    MathUtils.mul(volumeStr, "$contractsize", marginpercent.toString(), rateD.toString()) // 外汇无杠杆

            "futures" -> {
                // Fixed margin per lot: margininit takes the place of contractsize and price.
                marginalStr =
                    MathUtils.mul(volumeStr, margininit, marginpercent.toString(), rateD.toString())
            }

            "cfd" -> {
                // A positive margininit is used as a fixed margin per lot; otherwise the margin is
                // volume × contractsize × price. Either way it is scaled by marginpercent and
                // rateD, with no leverage.
                marginalStr =
                    if(StringToNumberUtil.StringToDouble(margininit) > 0.0){
                    MathUtils.mul(MathUtils.mul(MathUtils.mul(volumeStr, margininit), marginpercent.toString()), rateD.toString())
                }else{
                    MathUtils.mul(
                        MathUtils.mul(
                            MathUtils.mul(MathUtils.mul("$volumeStr", "$contractsize"), bid.toString()),
                            marginpercent.toString()
                        ), rateD.toString()
                    )
                }
            }

            "cfd-leverage" -> {
                // Same as the price-based cfd formula, but divided by leverage and rounded to 2
                // places before rateD is applied.
                marginalStr = // cfd 非股指保证金 = （手数*合约大小*交易标的当前市价*保证金比例）/杠杆比例
                    MathUtils.mul(
                        MathUtils.div(
                            MathUtils.mul(
                                MathUtils.mul(MathUtils.mul("$volumeStr", "$contractsize"), bid.toString()),
                                marginpercent.toString()
                            ), "$leverage",
                            2
                        ), rateD.toString()
                    )
            }

            "cfdindex" ->
                marginalStr =
                MathUtils.mul(
                    MathUtils.mul(
                        MathUtils.mul(
                            MathUtils.div(
                                MathUtils.mul(MathUtils.mul("$volumeStr", "$contractsize"), bid.toString()),
                                feeC,  2
                            ), feeV
                        ), marginpercent.toString()
                    ), rateD.toString()
                )

            else ->
                marginalStr = "0.00"
        }

        // Matches the USC scaling in getFloatingPL, since the rate search ran against USD.
        if (isUSCRate) {
            marginalStr = MathUtils.mul(marginalStr, "100")
        }

        return marginalStr
    }

}
