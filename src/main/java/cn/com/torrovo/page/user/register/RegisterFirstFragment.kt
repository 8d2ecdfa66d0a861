/*
 * Gives the base registration fragment one fixed text color from R.color.ce35728, which is
 * resolved lazily once a context exists.
 */
package cn.com.torrovo.page.user.register

import androidx.core.content.ContextCompat
import cn.com.torrovo.R

class RegisterFirstFragment : BaseRegisterFirstFragment<RegisterPresenter, RegisterModel>() {
    private val defaultColor by lazy { ContextCompat.getColor(requireContext(), R.color.ce35728) }
    override fun getTextColor(): Int {
        return defaultColor
    }
}
