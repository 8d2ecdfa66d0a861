/*
 * Response wrapper whose fields, including the nested percentage, all default to null.
 */
package cn.com.valbenia.page.st.bean

data class PercentageData(
    val code: String? = null,
    val data: Data? = null,
    val msg: String? = null
    ){

    data class Data(
        val percentage: Double? = null
    )
}
