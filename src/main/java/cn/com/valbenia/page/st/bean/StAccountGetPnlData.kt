/*
 * Wraps a response code, message and nullable Data that carries an account's stop-loss and
 * take-profit values as strings.
 */
package cn.com.valbenia.page.st.bean

data class StAccountGetPnlData(
    val code: String?,
    val `data`: Data?,
    val msg: String?
) {
    data class Data(
        val accountId: String?,
        val csl: String?,
        val ctp: String?,
        val portfolioId: String?,
        val stopLoss: String?,
        val takeProfit: String?
    )
}
