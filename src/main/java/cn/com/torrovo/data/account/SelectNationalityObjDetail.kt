/*
 * One entry: an id with the nationality and nationalityCn names, all nullable.
 */
package cn.com.torrovo.data.account

data class SelectNationalityObjDetail(
    var id: String? = null,
    var nationality: String? = null,
    var nationalityCn: String? = null
)
