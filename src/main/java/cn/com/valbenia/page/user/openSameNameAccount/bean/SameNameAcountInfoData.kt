package cn.com.valbenia.page.user.openSameNameAccount.bean

/**
 * 同名开户信息
 */
data class SameNameAcountInfoData(
        var obj: MutableList<SameNameAcountInfoObj>? = null
)
