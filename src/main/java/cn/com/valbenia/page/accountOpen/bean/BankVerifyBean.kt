/*
 * Serializable response envelope; the nested BankVerifyObj needs a non-null Int obj with no
 * default.
 */
package cn.com.valbenia.page.accountOpen.bean

import java.io.Serializable

data class BankVerifyBean(
    var data: BankVerifyObj? = null,
    var resultCode: String? = null,
    var resultType: String? = null,
    var msgInfo: String? = null
) : Serializable{
    data class BankVerifyObj(
        var obj: Int
    )
}
