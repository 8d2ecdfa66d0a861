/*
 * Computes chart indicator series from the candles in ChartUtils.chartsList and writes them into
 * ChartUtils list fields, one entry per candle, mostly as strings with "null" where history is too
 * short. Each update method first clears its own output lists and then appends in index order, so
 * an output index always matches its candle index. updateKdj reads back the K and D values it
 * appended for earlier indexes. computeSma, formatAverage and computeStochastic read chartsList
 * directly for single indexes. One shared instance is exposed through the companion's instance
 * property.
 */
package unnamed

import cn.com.valbenia.trade.bean.KChartBean.DataBean.ChartsBean
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Holds no state of its own; every input and output lives in ChartUtils.
 */
class IndicatorCalculator {
    /**
     * Averages the 3-, 6-, 12- and 24-candle simple averages of close; the first 23 indexes get
     * "null" because the 24-candle window at i needs candles i-23..i, so at i = 23 it spans
     * candles 0..23.
     */
    fun updateCompositeMa() {
        with(ChartUtils) {
            compositeMa.clear()
            (0..<chartsList.size).forEach { i ->
                if (i < 24 - 1) compositeMa.add("null") else {
                    val sma3 = computeSma(i, 3)
                    val sma6 = computeSma(i, 6)
                    val sma12 = computeSma(i, 12)
                    val sma24 = computeSma(i, 24)
                    val combined = (sma3 + sma6 + sma12 + sma24) / 4
                    compositeMa.add(combined.toString())
                }
            }
        }
    }

    /**
     * Mean close over the window ending at index inclusive, or 0 when fewer than window candles
     * lead up to it; an index past the list end contributes a default ChartsBean's close.
     */
    fun computeSma(index: Int, window: Int): Float {
        if (index < window - 1) return 0F
        var sum = 0F
        for (j in (index - window + 1)..index) {
            sum += ChartUtils.chartsList.getOrElse(j) { ChartsBean() }.close.toFloat()
        }
        return sum / window
    }

    fun updateBollingerBands() {
        with(ChartUtils) {
            bollMid.clear()
            bollUpper.clear()
            bollLower.clear()
            // Indexes below 25 get "null", so the first band appears at index 25, whose window
            // covers candles 1..25.
            val window = 25

            (0..<chartsList.size).forEach { i ->
                if (i < window) {
                    bollMid.add("null")
                    bollUpper.add("null")
                    bollLower.add("null")
                } else {
                    var sum = 0F
                    for (j in i downTo i - window + 1) {
                        sum += chartsList.getOrElse(j) { ChartsBean() }.close.toFloat()
                    }
                    val mean = sum / window

                    var variance = 0F
                    for (j in i downTo i - window + 1) {
                        if (j < chartsList.size) {
                            val price = chartsList.getOrElse(j) { ChartsBean() }.close.toFloat()
                            variance += (price - mean).pow(2)
                        }
                    }
                    // Population standard deviation (variance divided by window), doubled, so the
                    // upper and lower lines sit at mean plus and minus two deviations.
                    val stdDev = sqrt((variance / window).toDouble()).toFloat() * 2

                    bollMid.add(mean.toString())
                    bollUpper.add((mean + stdDev).toString())
                    bollLower.add((mean - stdDev).toString())
                }
            }
        }
    }

    fun updateCci() {
        with(ChartUtils) {
            cci.clear()
            // The first 13 indexes get "null"; from index 13 the window is the 14 candles ending
            // at i.
            val period = 14

            (0..<chartsList.size).forEach { i ->
                if (i < period - 1) {
                    cci.add("null")
                } else {
                    // Every price term is scaled by 10^6, so the factor cancels out of the final
                    // ratio and only changes the size of the intermediate floats.
                    val multiplier = 10.0.pow(6).toFloat()
                    var sum = 0F
                    for (j in i downTo i - period + 1) {
                        sum += chartsList.getOrElse(j) { ChartsBean() }.close.toFloat() * multiplier
                    }
                    // This average is of closes only, while typical averages high, low and close;
                    // the mean deviation measures typical prices against this close average.
                    val sma = sum / period

                    fun typical(candle: ChartsBean) =
                        (candle.high.toFloat() * multiplier + candle.low.toFloat() * multiplier + candle.close.toFloat() * multiplier) / 3
                    val typicalPrice = typical(chartsList.getOrElse(i) { ChartsBean() })

                    var deviationSum = 0F
                    for (j in i downTo i - period + 1) {
                        deviationSum += abs(typical(chartsList.getOrElse(j) { ChartsBean() }) - sma)
                    }

                    val meanDeviation = deviationSum / period
                    // Dividing by 15 and multiplying by 1000 equals dividing by 0.015 times the
                    // mean deviation, e.g. a typical price 3 above the average with mean deviation
                    // 2 gives 3 / 2 / 15 * 1000 = 100. A mean deviation of 0 yields an infinite or
                    // NaN float rather than an exception.
                    val cciValue = (typicalPrice - sma) / meanDeviation / 15 * 1000
                    cci.add(cciValue.toString())
                }
            }
        }
    }

    fun updateKdj() {
        with(ChartUtils) {
            kdjK.clear()
            kdjD.clear()
            kdjJ.clear()

            // K is smoothed as two thirds of the previous K plus one third of the stochastic, and
            // D as two thirds of the previous D plus one third of K.
            val kSmoothing = 3

            (0..<chartsList.size).forEach { i ->
                when {
                    i < 2 -> {
                        kdjK.add("null")
                        kdjD.add("null")
                        kdjJ.add("null")
                    }

                    i < 4 -> {
                        // Only i = 3 reads the K stored at i = 2; at i = 2, K starts from 50, so a
                        // stochastic of 80 gives 50 * 2/3 + 80/3 = 60.
                        val previousK = if (i > 2) kdjK.getOrElse(i - 1) { "0" }.toFloatOrDefault() else 50f
                        val kValue = (previousK * (2.0 / 3) + instance.computeStochastic(i) * (1.0 / 3)).toFloat()
                        kdjK.add(kValue.toString())
                        kdjD.add("null")
                        kdjJ.add("null")
                    }

                    else -> {
                        val previousK = when {
                            i >= kSmoothing -> {
                                val kStr = kdjK.getOrElse(i - 1) { "0" }
                                if ("null" == kStr) 0f else kStr.toFloatOrDefault()
                            }
                            else -> 50f
                        }

                        // At i = 4 no D exists yet, so D starts from 50; from i = 5 it reads the D
                        // appended at i - 1, and a stored "null" counts as 0.
                        val previousD = when {
                            i >= 5 -> {
                                val dStr = kdjD.getOrElse(i - 1) { "0" }
                                if ("null" == dStr) 0f else dStr.toFloatOrDefault()
                            }
                            else -> 50f
                        }

                        val kValue = (previousK * (2.0 / 3) + instance.computeStochastic(i) * (1.0 / 3)).toFloat()
                        val dValue = (previousD * (2.0 / 3) + kValue * (1.0 / 3)).toFloat()
                        // J = 3K - 2D, so K = 60 and D = 55 give J = 70.
                        val jValue = (kValue * 3.0 - dValue * 2.0).toFloat()

                        kdjK.add(kValue.toString())
                        kdjD.add(dValue.toString())
                        kdjJ.add(jValue.toString())
                    }
                }
            }
        }
    }

    /**
     * closeList mirrors each close as text, and the averages start where formatAverage first has a
     * full window: ma5 at index 4, ma10 at 9, ma20 at 19 and ma30 at 29.
     */
    fun updateMovingAverages() {
        with(ChartUtils) {
            closeList.clear()
            ma5List.clear()
            ma10List.clear()
            ma20List.clear()
            ma30List.clear()

            (0..<chartsList.size).forEach { i ->
                closeList.add(
                    chartsList.getOrElse(i) { ChartsBean() }.close.toString()
                )
                ma5List.add(formatAverage(i, 5))
                ma10List.add(formatAverage(i, 10))
                ma20List.add(formatAverage(i, 20))
                ma30List.add(formatAverage(i, 30))
            }
        }
    }

    fun formatAverage(index: Int, period: Int): String {
        // Also yields "null" for any period of 1 or less; otherwise index 4 with period 5 averages
        // closes 0..4.
        return if (index < period - 1 || period - 1 <= 0) {
            "null"
        } else {
            var sum = 0F
            for (j in (index - period + 1)..index) {
                if (j < ChartUtils.run { chartsList.size }) {
                    sum += ChartUtils.run { chartsList.getOrElse(j) { ChartsBean() }.close.toFloat() }
                }
            }
            (sum / period).toString()
        }
    }

    fun updateMacd() {
        with(ChartUtils) {
            macdDiff.clear()
            macdDea.clear()
            macdBar.clear()

            // Both EMA lists get exactly one entry per index, so index i - 1 below always reads
            // the previous candle's value.
            val emaFast = mutableListOf<Float>()
            val emaSlow = mutableListOf<Float>()

            (0..<chartsList.size).forEach { i ->
                if (i < 26 - 1) {
                    emaFast.add(0F)
                    emaSlow.add(0F)
                    macdDiff.add("null")
                    macdDea.add("null")
                    macdBar.add(0F)
                } else {
                    val currentPrice = chartsList.getOrElse(i) { ChartsBean() }.close
                    // At i = 25 both EMAs are seeded with that candle's close, and close * 11/13 +
                    // close * 2/13 is the close again, so DIFF starts at 0.
                    val prevFast = if (i > 26 - 1) emaFast.getOrElse(i - 1) { 0F } else currentPrice.toFloat()
                    val prevSlow = if (i > 26 - 1) emaSlow.getOrElse(i - 1) { 0F } else currentPrice.toFloat()

                    // The fast EMA weights the new close by 2/13 and the slow one by 2/27.
                    val newFast = (prevFast * 11.0 / 13 + currentPrice * 2.0 / 13).toFloat()
                    val newSlow = (prevSlow * 25.0 / 27 + currentPrice * 2.0 / 27).toFloat()
                    emaFast.add(newFast)
                    emaSlow.add(newSlow)

                    val diff = newFast - newSlow
                    macdDiff.add(diff.toString())

                    val requiredDeaBars = 9F
                    // 26 + 9 - 1 = 34, so DEA and bar start at i = 34; the Int index is compared
                    // with a Float bound.
                    if (i < 26 + requiredDeaBars - 1) {
                        macdDea.add("null")
                        macdBar.add(0F)
                    } else {
                        // At i = 34 the previous DEA is "null", so DEA starts from 0 and equals
                        // 0.2 * DIFF; from i = 35 the previous string is parsed back.
                        val prevDea = if (i - 1 > 0 && macdDea[i - 1] != "null") macdDea[i - 1].toFloat() else 0F
                        val newDea = (prevDea * 8.0 / 10 + diff * 2.0 / 10).toFloat()
                        macdDea.add(newDea.toString())
                        // The bar is twice DIFF minus DEA and is stored as a Float, unlike the
                        // string lists.
                        val bar = 2 * (diff - newDea)
                        macdBar.add(bar)
                    }
                }
            }
        }
    }

    fun updatePivotPoints() {
        with(ChartUtils) {
            pivotList1.clear()
            pivotList2.clear()
            pivotList3.clear()
            pivotList4.clear()
            pivotList5.clear()
            pivotList6.clear()

            (0..<chartsList.size).forEach { i ->
                val current = chartsList.getOrElse(i) { ChartsBean() }
                var maxHigh = current.high.toFloat()
                var minLow = current.low.toFloat()
                // Pivot uses the current candle only, before the range extremes are searched
                val pivot = (maxHigh + minLow + current.close.toFloat()) / 3
                // The range scan covers up to 12 candles including the current one: for i = 15 it
                // is 4..15, and for i up to 11 it is 0..i.
                val start = if (i > 11) i - 11 else 0

                for (j in start..i) {
                    val item = chartsList.getOrElse(j) { ChartsBean() }
                    // The empty branches keep the running extreme, and an equal value is simply
                    // reassigned.
                    if (maxHigh > item.high.toFloat()) {
                        // no-op
                    } else {
                        maxHigh = item.high.toFloat()
                    }
                    if (minLow < item.low.toFloat()) {
                        // no-op
                    } else {
                        minLow = item.low.toFloat()
                    }
                }

                // With P the pivot and H and L the range extremes, the levels are 2P - L, P + (H -
                // L), 2H - L, 2P - H, P - (H - L) and 2L - H; P = 10, H = 12 and L = 8 give 12,
                // 14, 16, 8, 6 and 4.
                val pivot1 = pivot - minLow + pivot
                val pivot2 = pivot + (maxHigh - minLow)
                val pivot3 = 2 * maxHigh - minLow
                val pivot4 = pivot - (maxHigh - pivot)
                val pivot5 = pivot - (maxHigh - minLow)
                val pivot6 = 2 * minLow - maxHigh

                pivotList1.add(pivot1.toString())
                pivotList2.add(pivot2.toString())
                pivotList3.add(pivot3.toString())
                pivotList4.add(pivot4.toString())
                pivotList5.add(pivot5.toString())
                pivotList6.add(pivot6.toString())
            }
        }
    }

    fun updateRsi() {
        with(ChartUtils) {
            rsi6List.clear()
            rsi12List.clear()
            rsi24List.clear()

            (0..<chartsList.size).forEach { i ->
                (1..3).forEach { periodIndex ->
                    val (period, targetList) = when (periodIndex) {
                        1 -> 6 to rsi6List
                        2 -> 12 to rsi12List
                        3 -> 24 to rsi24List
                        else -> 0 to null
                    }

                    // A value at i needs the close at i - period as its oldest reference, so
                    // values start at index 6, 12 or 24.
                    if (i < period) {
                        targetList?.add("null")
                    } else {
                        var gainSum = 0F
                        var lossSum = 0F

                        // Sums unweighted gains and losses over the period's changes ending at i.
                        for (j in 0..<period) {
                            val current = chartsList.getOrElse(i - j) { ChartsBean() }.close.toFloat()
                            val previous = chartsList.getOrElse(i - j - 1) { ChartsBean() }.close.toFloat()

                            gainSum += if (current > previous) current - previous else 0F
                            lossSum += if (current < previous) previous - current else 0F
                        }

                        // Gains 6 and losses 2 give 100 - 100 / 4 = 75. With no losses the result
                        // is 100, and with neither gains nor losses 0 / 0 stores "NaN".
                        val rsValue = 100 - 100 / (1 + gainSum / lossSum)
                        targetList?.add(rsValue.toString())
                    }
                }
            }
        }
    }

    fun computeStochastic(index: Int): Float {
        val currentClose = ChartUtils.run { chartsList.getOrElse(index) { ChartsBean() }.close }.toFloat()

        var lowest = 0F
        var highest = 0F
        // From index 8 the window is index-8..index, nine candles including the current one; below
        // 8 it is 0..index-1, so index 0 scans nothing and returns 0.
        val start = if (index >= 8) index - 8 else 0
        val end = start + (if (index >= 8) 9 else index)

        for (i in start..<end) {
            val candle = ChartUtils.run { chartsList.getOrElse(i) { ChartsBean() } }
            // Both extremes at 0 mean "unset": the first candle seeds them, and a candle whose low
            // and high are both 0 leaves them unset for the next candle.
            if (lowest == 0F && highest == 0F) {
                lowest = candle.low.toFloat()
                highest = candle.high.toFloat()
            } else {
                if (candle.low < lowest) lowest = candle.low.toFloat()
                if (candle.high > highest) highest = candle.high.toFloat()
            }
        }

        // A flat or empty window, where highest equals lowest, gives 0 instead of dividing by
        // zero.
        return if (highest == lowest) 0F else ((currentClose - lowest) / (highest - lowest)) * 100
    }

    companion object {
        /**
         * Always the same object, created when InstanceHolder is first accessed.
         */
        @JvmStatic
        val instance: IndicatorCalculator
            get() = InstanceHolder.holder
    }

    object InstanceHolder {
        val holder = IndicatorCalculator()
    }
}
