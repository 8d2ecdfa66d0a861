/*
 * Immutable holder for a list of DataBean together with two integers, digits and size.
 */
package cn.com.valbenia.common

data class Data(
    val digits: Int,
    val list: List<DataBean>,
    val size: Int
)
