/*
 * Holds mutable account-type fields along with an optional list of Mt4AccountApplyType entries.
 */
package cn.com.valbenia.page.user.accountManager.bean

import java.util.ArrayList

data class MT4AccountTypeObj(
    var userType: String?,
    var applyTpe: Int,
    var stepStr: String?,
    var regulator: String?,
    var accountOpenType: Int,
    var status: Int,
    var listMt4AccountApplyType: ArrayList<Mt4AccountApplyType>?
){
    /**
     * Defaults are null for the string fields and the list, and zero for each Int field.
     */
    constructor(): this(null, 0, null, null, 0, 0, null)
}
