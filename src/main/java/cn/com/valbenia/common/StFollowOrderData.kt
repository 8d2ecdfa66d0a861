/*
 * Groups a nullable code, message and list of StFollowOrderBean entries into one immutable value.
 */
package cn.com.valbenia.common

data class StFollowOrderData(
    val code: String?,
    val data: List<StFollowOrderBean>?,
    val msg: String?
)
