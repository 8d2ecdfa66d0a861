/*
 * Mutable holder of three nullable strings, each a required constructor argument.
 */
package cn.com.valbenia.page.msg.bean.customerService

data class CSExtInfo(var customerTime: String?, var contactUsTime: String?, var customWelcom: String?)
