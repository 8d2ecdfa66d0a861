package cn.com.torrovo.trade.data

/**
 * The account figure chosen on the account card and the text it shows, for the orders tab header.
 */
data class AccountInfoItemBean(val type: ChangedField, val text: CharSequence?)
