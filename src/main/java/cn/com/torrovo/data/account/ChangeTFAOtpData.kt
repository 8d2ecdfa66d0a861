/*
 * Holds the smsCodeId and txId from this reply, both nullable strings.
 */
package cn.com.torrovo.data.account

data class ChangeTFAOtpData(
    var obj: Obj? = null
) {
    data class Obj(
        var smsCodeId: String? = null,
        var txId: String? = null
    )
}
