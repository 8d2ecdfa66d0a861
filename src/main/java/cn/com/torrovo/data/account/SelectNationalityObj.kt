/*
 * One group: lettername heads it and list holds its nationality entries.
 */
package cn.com.torrovo.data.account

data class SelectNationalityObj(
    var lettername: String? = null,
    var list: List<SelectNationalityObjDetail>? = null
)
