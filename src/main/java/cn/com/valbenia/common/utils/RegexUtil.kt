package cn.com.valbenia.common.utils

import android.text.TextUtils

/**
 * Input format checks used by the login, register, bind-email, forgot-password, account-opening and withdrawal forms.
 */
object RegexUtil {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    @JvmStatic
    fun isEmail(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && EMAIL.matches(email!!)
    }
}
