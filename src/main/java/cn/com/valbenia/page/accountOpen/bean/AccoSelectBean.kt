/*
 * Wraps one AccoSelectObj of selection lists, and obj may be null.
 */
package cn.com.valbenia.page.accountOpen.bean

data class AccoSelectBean(
    var obj: AccoSelectObj? = null
)
