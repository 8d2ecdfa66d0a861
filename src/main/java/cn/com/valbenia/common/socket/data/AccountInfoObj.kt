/*
 * Holds one account's balance, credit, equity and margin figures as doubles, with profit and
 * status as strings.
 */
package cn.com.valbenia.common.socket.data

data class AccountInfoObj(
    val account: String,
    val balance: Double,
    val credit: Double,
    val currency: String,
    val equity: Double,
    val marginavailable: Double,
    val marginused: Double,
    val marginutil: Double,
    val profit: String,
    val status: String
) : DealBaseData()
