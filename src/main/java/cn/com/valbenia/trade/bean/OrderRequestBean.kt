/*
 * Groups a list of login ids, to and from strings, a serverId, pageNo and pageSize; every field is
 * nullable and defaults to null.
 */
package cn.com.valbenia.trade.bean

data class OrderRequestBean(var logins: List<Int>? = null,
                            var to: String? = null,
                            var from: String? = null,
                            var serverId: Int? = null,
                            var pageNo: Int? = null,
                            var pageSize: Int? = null)
