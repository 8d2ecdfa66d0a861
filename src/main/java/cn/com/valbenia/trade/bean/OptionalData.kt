/*
 * Holds the nullable OptionalObj list that OptionalBean carries as its data field.
 */
package cn.com.valbenia.trade.bean

data class OptionalData(var obj: List<OptionalObj>? = null)
