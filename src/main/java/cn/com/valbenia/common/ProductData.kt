/*
 * Immutable holder that pairs an integer code and info text with an Obj value.
 */
package cn.com.valbenia.common

data class ProductData(
    val code: Int,
    val info: String,
    val obj: Obj
)
