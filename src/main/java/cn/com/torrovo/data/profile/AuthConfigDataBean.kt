package cn.com.torrovo.data.profile

/**
 * Wraps one AuthConfigObjBean as obj, which stays null when the reply lacks it.
 */
data class AuthConfigDataBean(
    var obj: AuthConfigObjBean? = null
)
