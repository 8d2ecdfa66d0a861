/*
 * Wraps the nullable withdrawal-method data in a response type that extends BaseBean.
 */
package cn.com.valbenia.profile.bean.withdrawal

import cn.com.valbenia.common.base.BaseBean

data class WithdrawalMethodBean(
    var data: WithdrawalMethodData?,
) : BaseBean()
