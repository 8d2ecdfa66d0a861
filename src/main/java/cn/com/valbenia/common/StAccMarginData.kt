/*
 * Holds a serializable response envelope with a code, a message and a list of per-account margin
 * records.
 */
package cn.com.valbenia.common

import java.io.Serializable

/**
 * Both the list and each element in it are nullable, so callers must check for null at both
 * levels. The outer class is Serializable, and writing it also writes every Data in the list,
 * which is why Data implements Serializable too.
 */
data class StAccMarginData(
    val code: String?,
    val data: List<Data?>?,
    val msg: String?
) : Serializable {
    /**
     * Every property has a default, so Kotlin also generates a no-argument constructor. Amounts
     * are kept as nullable strings, while times and leverage default to zero. publicTrade can
     * still be set to null even though it defaults to false.
     */
    data class Data(
        var accountId: String? = null,
        var balance: String? = null,
        var createTime: Long = 0,
        var credit: String? = null,
        var equity: String? = null,
        var floatingPl: String? = null,
        var followBalance: String? = null,
        var followEquity: String? = null,
        var followFloatingPl: String? = null,
        var followFreeMargin: String? = null,
        var followMarginUsed: String? = null,
        var followProfit: String? = null,
        var freeMargin: String? = null,
        var isSignal: Boolean = false,
        var lastLogin: Long = 0,
        var lastLoginDate: String? = null,
        var leverage: Int = 0,
        var marginLevel: String? = null,
        var marginUsed: String? = null,
        var masterPortfolioId: String? = null,
        var nickName: String? = null,
        var profilePictureUrl: String? = null,
        var profit: String? = null,
        var totalHistoryProfit: String? = null,
        var returnRate: String? = null,
        var serverAccountId: String? = null,
        var serverId: String? = null,
        var currencyType: String? = null,
        var wholeHistoryProfit: Double = 0.00,
        var isStarSignal: String? = null,
        var publicTrade: Boolean? = false,

    ) : Serializable
}
