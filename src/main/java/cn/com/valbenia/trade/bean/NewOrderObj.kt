/*
 * Wraps the nullable order string that NewOrderBean exposes through its obj field.
 */
package cn.com.valbenia.trade.bean

data class NewOrderObj(var order: String?)
