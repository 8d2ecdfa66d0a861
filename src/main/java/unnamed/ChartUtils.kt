package unnamed

import cn.com.valbenia.trade.bean.KChartBean.DataBean.ChartsBean

/**
 * The candles of the chart shown and the indicator series IndicatorCalculator computes from them,
 * one entry per candle ("null" where a series has no value yet).
 */
object ChartUtils {
    val chartsList = ArrayList<ChartsBean>()

    val closeList = ArrayList<String>()
    val ma5List = ArrayList<String>()
    val ma10List = ArrayList<String>()
    val ma20List = ArrayList<String>()
    val ma30List = ArrayList<String>()
    val compositeMa = ArrayList<String>()

    val bollMid = ArrayList<String>()
    val bollUpper = ArrayList<String>()
    val bollLower = ArrayList<String>()

    val cci = ArrayList<String>()

    val kdjK = ArrayList<String>()
    val kdjD = ArrayList<String>()
    val kdjJ = ArrayList<String>()

    val macdDiff = ArrayList<String>()
    val macdDea = ArrayList<String>()
    val macdBar = ArrayList<Float>()

    val pivotList1 = ArrayList<String>()
    val pivotList2 = ArrayList<String>()
    val pivotList3 = ArrayList<String>()
    val pivotList4 = ArrayList<String>()
    val pivotList5 = ArrayList<String>()
    val pivotList6 = ArrayList<String>()

    val rsi6List = ArrayList<String>()
    val rsi12List = ArrayList<String>()
    val rsi24List = ArrayList<String>()
}
