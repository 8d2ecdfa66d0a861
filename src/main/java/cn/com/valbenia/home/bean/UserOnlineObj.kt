/*
 * Holds ftdReport, userSource, currency, amountUSD and amount, all as nullable strings.
 */
package cn.com.valbenia.home.bean

data class UserOnlineObj(var ftdReport:String?, var userSource:String?, var currency:String?, var amountUSD:String?, var amount:String?)
