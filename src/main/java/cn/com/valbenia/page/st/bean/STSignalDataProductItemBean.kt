/*
 * Wraps a signal-detail response listing each product with its trade count and percentages.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

/**
 * 信号详情 - model - 产品组成
 */
class STSignalDataProductItemBean : BaseStBean() {
    var data: ArrayList<ProductObj>? = null

    /**
     * Percentages are held as strings, while the trade count is a Double; every constructor
     * argument defaults to null.
     */
    class ProductObj(
        var product: String? = null,
        var profitableTradesPercent: String? = null,
        var trades: Double? = null,
        var tradesPercent: String? = null
    ): Serializable
}
