/*
 * Holds the nullable H5 withdrawal object in the field obj.
 */
package cn.com.valbenia.profile.bean.withdrawal

data class NeedH5WithdrawData(
    var obj: NeedH5WithdrawObj?,
)
