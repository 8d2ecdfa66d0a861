/*
 * Withdrawal credit response: the BaseBean fields plus a nullable data.
 */
package cn.com.valbenia.profile.activity.withdrawalProcess.bean

import cn.com.valbenia.common.base.BaseBean

data class WithdrawalCreditBean(
    var data: WithdrawalCreditData?
) : BaseBean() {
}
