package cn.com.torrovo.common.mvvm.network

/**
 * Reply of the T API: resultCode "V00000" means success, msgInfo is the server's message and
 * data the payload.
 */
data class ApiResponse<T>(
    var resultCode: String? = null,
    var msgInfo: String? = null,
    var data: T? = null,
    /** The payload where the trade server sends it under obj instead of data (its history pages). */
    var obj: T? = null
) {
    fun isSuccess(): Boolean = resultCode == "V00000"

    /** isSuccess() in the property form the newer view models read (it.isSuccess). */
    val isSuccess: Boolean
        @JvmName("isSuccessful") get() = isSuccess()

    /** resultCode and msgInfo under the names the 2FA screen reads. */
    val responseCode: String?
        get() = resultCode

    val responseMsg: String?
        get() = msgInfo

    fun code(): String = resultCode.orEmpty()

    fun message(): String = msgInfo.orEmpty()

    fun data(): T? = data
}
