/*
 * Holds a key and a value string, both null by default.
 */
package cn.com.valbenia.trade.bean

data class KeyValueData(val key: String? = null,
                        val value: String? = null)
