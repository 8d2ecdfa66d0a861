/*
 * Immutable single-field payload carrying a portfolio id that may be null.
 */
package cn.com.valbenia.page.st.fragment

data class PortfolioIdEvent(
    val portfolioId:String?
)
