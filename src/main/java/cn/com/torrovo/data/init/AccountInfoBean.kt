/*
 * Account figures reply that carries its own code and msg instead of extending BaseBean, and data
 * may be null.
 */
package cn.com.torrovo.data.init

data class AccountInfoBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    /**
     * balance, credit, marginavailable and marginused are Doubles, while leverage, marginCall and
     * marginStopOut are strings to be parsed.
     */
    data class Data(
        var balance: Double? = null,
        var credit: Double? = null,
        var currency: String? = null,
        var leverage: String? = null,
        var marginCall: String? = null,
        var marginStopOut: String? = null,
        var marginavailable: Double? = null,
        var marginused: Double? = null
    )
}
