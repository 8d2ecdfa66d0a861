/*
 * Holds one account row; every field, even equity, margin, balance and leverage, is a nullable
 * String.
 */
package cn.com.valbenia.page.user.demoAccountSyn.data

data class DemoAccountDetail (var mt4AccountId:String?,var mt4AccountType:String?,var accountTypeName:String?,
                              var currency:String?,var equity:String?,var margin:String?,var balance:String?,var leverage:String?,var platFrom:String? )
