/*
 * Shows the Google and Facebook icons, hides Telegram, and reports each tap as a LoginPlatformType
 * id to the listener set by setPlatformListener.
 */
package cn.com.torrovo.page.user.login

import android.view.View
import unnamed.LoginPlatformType
import unnamed.ViewUtils

class ThirdPartyLoginFragment : BaseFragment() {
    companion object {
        fun create(): ThirdPartyLoginFragment {
            return ThirdPartyLoginFragment()
        }
    }

    /**
     * Starts as a no-op, so taps before setPlatformListener is called are dropped; a later call
     * replaces the earlier listener.
     */
    private var platformListener: (Int) -> Unit = {}

    fun setPlatformListener(listener: (Int) -> Unit) {
        platformListener = listener
    }

    override fun bindEvents() {
        super.bindEvents()

        ViewUtils.setClick(binding.googleIcon) {
            platformListener(LoginPlatformType.GoogleLoginPlatformType.id)
        }
        ViewUtils.setClick(binding.facebookIcon) {
            platformListener(LoginPlatformType.FacebookLoginPlatformType.id)
        }
    }

    override fun setupViews() {
        super.setupViews()

        binding.run {
            facebookIcon.visibility = View.VISIBLE
            telegramIcon.visibility = View.GONE
            googleIcon.visibility = View.VISIBLE
        }
    }
}
