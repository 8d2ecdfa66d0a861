package cn.com.valbenia.page.user.openSameNameAccount.bean

import cn.com.valbenia.common.base.BaseBean

/**
 * 同名开户信息
 */
data class SameNameAcountInfoBean(
        var data: SameNameAcountInfoData? = null
) : BaseBean()
