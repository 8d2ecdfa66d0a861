package cn.com.torrovo.page.login

/** The outside account a sign-in came through. */
enum class ThirdHandleType {
    TELEGRAM,
}
