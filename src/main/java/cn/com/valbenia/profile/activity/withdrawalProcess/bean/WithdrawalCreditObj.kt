/*
 * Credit details: nullable string userId, mt4AccountId and credit.
 */
package cn.com.valbenia.profile.activity.withdrawalProcess.bean

data class WithdrawalCreditObj(
    var userId:String?,
    var mt4AccountId:String?,
    var credit:String?
) {
}
