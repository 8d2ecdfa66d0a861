package cn.com.torrovo.page.login

/** Whether the user signs in with the e-mail address or the phone number. */
enum class LoginHandleType {
    EMAIL,
    PHONE,
}
