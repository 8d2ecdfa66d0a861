package cn.com.valbenia.trade.bean

/**
 * The closed-orders history request of an MT4 account (sent as JSON in "data"): login and server,
 * the period from/to, the time zone offset in hours, the MT4 token and the sort field and order.
 */
class HistoryRequestBean {
    var login: String? = null
    var from: String? = null
    var to: String? = null
    var serverId: String? = null
    var zoneTime: Int = 0
    var token: String? = null
    var sortField: String? = null
    var orderBy: String? = null
}
