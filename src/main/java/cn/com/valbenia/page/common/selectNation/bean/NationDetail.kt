/*
 * Serializable nation entry with an id, a show flag and two name strings.
 */
package cn.com.valbenia.page.common.selectNation.bean

import java.io.Serializable

data class NationDetail(
    var id: Int? = null,
    var isShow: Int? = null,
    var nationality: String? = null,
    var nationalityCn: String? = null,
) : Serializable
