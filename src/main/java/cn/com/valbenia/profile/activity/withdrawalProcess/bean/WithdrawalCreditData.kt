/*
 * Holds the nullable obj that carries the credit details.
 */
package cn.com.valbenia.profile.activity.withdrawalProcess.bean

data class WithdrawalCreditData(
    var obj: WithdrawalCreditObj?
) {
}
