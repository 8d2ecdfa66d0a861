/*
 * Mutable pair of nullable code and name, both defaulting to null.
 */
package cn.com.valbenia.page.msg.bean.customerService

data class CSConsultItem(
    var code: String? = null,
    var name: String? = null
)
