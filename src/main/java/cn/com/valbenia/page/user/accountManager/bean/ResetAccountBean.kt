/*
 * A BaseBean wrapper carrying optional ResetAccountData, which must be passed in to construct it.
 */
package cn.com.valbenia.page.user.accountManager.bean

import cn.com.valbenia.common.base.BaseBean

data class ResetAccountBean(var data: ResetAccountData?): BaseBean()
