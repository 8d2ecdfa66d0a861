/*
 * Mutable holder of three nullable strings; as a data class it compares by value.
 */
package cn.com.valbenia.common

data class SseData(var body :String?,var key:String?,var type:String?)
