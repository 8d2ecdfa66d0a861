/*
 * Carries the nullable Int supervision value for withdrawal methods.
 */
package cn.com.valbenia.profile.bean.withdrawal

data class WithdrawalMethodDataObj(
    var supervision: Int?,
    )
