/*
 * Password-login fragment that sends platform taps from its phone tab and its
 * ThirdPartyLoginFragment tab into one handler, which starts Facebook or Google login through
 * ThirdPartyLoginManager. The helpers are lazy, so each is created once per fragment instance. The
 * same socialLoginHelper therefore receives both the login call and the later activity results.
 * onActivityResult feeds every result to that helper and also passes the Google sign-in request's
 * result to ThirdPartyLoginManager.
 */
package cn.com.torrovo.page.user.login

import android.content.Intent
import cn.com.torrovo.R
import cn.com.torrovo.page.user.loginPwd.LoginPwdModel
import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.ConnectionResult
import unnamed.GooglePlayServices
import unnamed.LoginPlatformType
import unnamed.SocialLoginHelper
import unnamed.ThemeColors
import unnamed.ThirdPartyLoginManager
import unnamed.ToastUtils
import unnamed.ViewUtils

class LoginPwdFragment :
    BaseLoginPwdFragment<LoginPwdPresenter, LoginPwdModel>() {
    private val pwdLoginHelper by lazy {
        PhoneTab.create()
    }
    private val thirdPartyFragmentLazy by lazy {
        ThirdPartyLoginFragment.create()
    }
    private val socialLoginHelper by lazy {
        SocialLoginHelper.create()
    }

    override fun getEmailTab(): ThirdPartyLoginFragment {
        return thirdPartyFragmentLazy
    }

    override fun getPhoneTab(): PhoneTab {
        return pwdLoginHelper
    }

    /**
     * Ids other than Facebook and Google are ignored. The login work runs later via postDelayed.
     * The work is skipped if the fragment has been detached by that time.
     */
    fun handlePlatformSelected(loginPlatformTypeId: Int) {
        when (loginPlatformTypeId) {
            LoginPlatformType.FacebookLoginPlatformType.id -> {
                // Facebook attaches socialLoginHelper as the status helper after login is called;
                // a null platform skips both calls.
                ViewUtils.postDelayed {
                    if (!isAdded) return@postDelayed
                    ThirdPartyLoginManager.getPlatform()?.login(
                        requireContext(), this, socialLoginHelper, this.mPresenter
                    )

                    ThirdPartyLoginManager.getPlatform()?.attachStatusHelper(socialLoginHelper)
                }
            }

            LoginPlatformType.GoogleLoginPlatformType.id -> {
                ViewUtils.postDelayed {
                    if (!isAdded) return@postDelayed
                    ThirdPartyLoginManager.getPlatform()?.login(
                        requireContext(), this, socialLoginHelper, this.mPresenter
                    )

                    // Google calls login first, then starts sign-in only when Play Services
                    // reports SUCCESS; any other status shows a not-supported toast instead.
                    if (GooglePlayServices.getInstance().isAvailable(requireContext())==ConnectionResult.SUCCESS) {
                        ThirdPartyLoginManager.getPlatform()?.startGoogleSignIn()
                    } else {
                        ToastUtils.show(this.getString(R.string.not_supported_coming_soon))
                    }
                }
            }
        }
    }

    override fun bindEvents() {
        super.bindEvents()

        getPhoneTab().setMobileListener {
            handlePlatformSelected(it)
            // Tracking runs at once with the tab's own page name, while the login work waits for
            // the delayed post.
            mPresenter.sensorsTrackThirdLogin("mobile_login_page")
        }
        getEmailTab().setPlatformListener {
            handlePlatformSelected(it)
            mPresenter.sensorsTrackThirdLogin("email_login_page")
        }
    }

    override fun setupViews() {
        super.setupViews()

        binding.loginMethodLayout.setIconColor(
            ThemeColors.getColor(
                requireContext(), R.attr.icon1Cs
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result reaches socialLoginHelper, whatever its request code, before the Google
        // check.
        socialLoginHelper.handleResult(requestCode, resultCode, data)

        if (requestCode == ThirdPartyLoginManager.GOOGLE_SIGN_IN_REQUEST) {
            GoogleSignIn.getSignedInAccountFromIntent(data).let {
                ThirdPartyLoginManager.handleSignInResult(it)
            }
        }
    }
}
