/*
 * Bundles a nullable CSConsultItem list, a CSExtInfo and a supervision string that defaults to
 * null.
 */
package cn.com.valbenia.page.msg.bean.customerService

data class CSConsultObj(var items: MutableList<CSConsultItem>?, var extInfo: CSExtInfo?, var supervision: String? = null)
