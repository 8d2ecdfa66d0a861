/*
 * Pairs a lettername label with its list of nation entries.
 */
package cn.com.valbenia.page.common.selectNation.bean

data class NationGroupObj(
    var lettername: String? = null,
    var list: List<NationDetail>? = null
)
