/*
 * Carries one optional MT4AccountTypeObj, and the empty constructor leaves obj null.
 */
package cn.com.valbenia.page.user.accountManager.bean

data class MT4AccountTypeData(var obj: MT4AccountTypeObj?){
    constructor() : this(null)
}
