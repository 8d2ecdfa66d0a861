/*
 * Parses the details reply for one account, nesting its figures two levels down under data.obj. A
 * reader walks data, then obj, and checks for null at each step, because neither level has a
 * default.
 */
package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

/**
 * Details of one account (queryAccountInfo): data.obj holds its figures; copy-trading accounts
 * fill the follow* values.
 */
data class AloneAccountInfoData(
    var data: Data? = null
) : BaseBean() {
    /**
     * Intermediate holder; when the reply has no obj, the account details stay null.
     */
    data class Data(
        var obj: Obj? = null
    )

    /**
     * Every field is nullable. Money and rate values come as strings and must be parsed before any
     * arithmetic. wholeHistoryProfit is the only Double. lastLogin and createTime are Longs, while
     * lastLoginDate is a string. isSignal, isArchive and ecnUpgrade are Booleans.
     */
    data class Obj(
        var accountTypeName: String? = null,
        var nickName: String? = null,
        var balance: String? = null,
        var credit: String? = null,
        var profit: String? = null,
        var profitRate: String? = null,
        var floatingPl: String? = null,
        var freeMargin: String? = null,
        var marginLevel: String? = null,
        var marginUsed: String? = null,
        var guarantee: String? = null,
        var payRate: String? = null,
        var leverage: String? = null,
        var returnRate: String? = null,
        var followProfit: String? = null,
        var followFloatingPl: String? = null,
        var followBalance: String? = null,
        var followFreeMargin: String? = null,
        var followMarginUsed: String? = null,
        var totalHistoryProfit: String? = null,
        var wholeHistoryProfit: Double? = null,
        var masterPortfolioId: String? = null,
        var serverId: String? = null,
        var lastLogin: Long? = null,
        var lastLoginDate: String? = null,
        var createTime: Long? = null,
        var isSignal: Boolean? = null,
        var isArchive: Boolean? = null,
        var ecnUpgrade: Boolean? = null
    )
}
