package cn.com.torrovo.data.enums

/**
 * Login state of the user.
 */
enum class EnumLoginStatus {
    NEVER, LOGGED_IN, LOGIN_DEMO, LOGIN_LIVE, LOGIN_VIRTUAL_ACCOUNT
}
