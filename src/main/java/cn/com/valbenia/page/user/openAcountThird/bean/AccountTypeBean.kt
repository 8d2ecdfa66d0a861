/*
 * Response holding nullable account-type data, built on BaseBean.
 */
package cn.com.valbenia.page.user.openAcountThird.bean

import cn.com.valbenia.common.base.BaseBean

data class AccountTypeBean(
    var data: AccountTypeData?
):BaseBean()
