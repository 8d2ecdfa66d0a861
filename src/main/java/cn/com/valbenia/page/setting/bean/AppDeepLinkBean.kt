/*
 * Holds deep link data in three nested levels, values, then nameValuePairs, then the link
 * attributes, with every field nullable so any level may be absent.
 */
package cn.com.valbenia.page.setting.bean

data class AppDeepLinkBean(
    val values: Values?
) {
    data class Values(
        val nameValuePairs: NameValuePairs?
    ) {
        data class NameValuePairs(
            val af_xp: String?,
            val campaign: String?,
            val deep_link_value: String?,
            val host: String?,
            val is_deferred: Boolean?,
            val link: String?,
            val media_source: String?,
            val path: String?,
            val scheme: String?
        )
    }
}
