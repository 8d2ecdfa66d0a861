package cn.com.torrovo.data.profile

data class AuthConfigObjBean(
    var email: String? = null,
    var phone: String? = null,
    var phoneCode: String? = null,
    var phoneCountryCode: String? = null
)
