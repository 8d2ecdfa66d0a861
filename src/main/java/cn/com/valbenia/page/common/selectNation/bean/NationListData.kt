/*
 * Holds the response's list of groups; the search presenter reads only the first.
 */
package cn.com.valbenia.page.common.selectNation.bean

data class NationListData(
    var obj: List<NationGroupObj>? = null
)
