package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean

/**
 * Reply of the account list query (queryAccountList): data.obj holds the user's accounts.
 */
data class AccountListFirstBean(
    var data: AccountListFirstData? = null
) : BaseBean()
