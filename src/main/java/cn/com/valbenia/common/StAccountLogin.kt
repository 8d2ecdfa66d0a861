/*
 * Groups a nullable code, message and Data holding an optional user id and token.
 */
package cn.com.valbenia.common

data class StAccountLogin
    (
    val code: String?,
    val data: Data?,
    val msg: String?
) {
        data class Data(
            var appUserId: String? = null,
            var token: String? = null
        )
}
