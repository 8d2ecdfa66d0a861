/*
 * Email and phone details held in four fields, each a nullable string.
 */
package cn.com.torrovo.data.init

data class BasicMyProfileObj(
    var emailPlainText: String? = null,
    var phoneCode: String? = null,
    var phoneCountryCode: String? = null,
    var phonePlainText: String? = null
)
