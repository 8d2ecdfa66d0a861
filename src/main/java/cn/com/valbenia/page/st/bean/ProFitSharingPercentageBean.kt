/*
 * Extends BaseStBean with a non-null Data holding a percentage and an effective-from string.
 */
package cn.com.valbenia.page.st.bean

data class ProFitSharingPercentageBean(
    val data: Data
) : BaseStBean(){
    data class Data(
        val effectiveFrom: String?,
        val percentage: String?
    )
}
