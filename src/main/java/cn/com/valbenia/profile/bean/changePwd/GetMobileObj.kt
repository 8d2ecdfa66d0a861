/*
 * Phone code, country code and number, each a nullable string.
 */
package cn.com.valbenia.profile.bean.changePwd

data class GetMobileObj(
    val code: String?,
    val phoneCountryCode: String?,
    val phoneNum: String?
)
