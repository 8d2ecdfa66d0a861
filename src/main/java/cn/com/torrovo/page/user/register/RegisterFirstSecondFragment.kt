/*
 * Shows the registration step where the user enters the six-digit SMS code. The presenter holds
 * the RegisterRequestBean taken from the fragment arguments. It calls back through RegisterView to
 * start the countdown, show a captcha, move to the next step or redirect to login. The chosen send
 * channel lives in the activity-scoped RegisterViewModel. The countdown listener locks the resend
 * and channel buttons while it runs and unlocks them when it ends.
 */
package cn.com.torrovo.page.user.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import cn.com.torrovo.R
import cn.com.torrovo.common.view.PasswordView
import cn.com.valbenia.page.user.register.bean.RegisterRequestBean
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import com.netease.nis.captcha.Captcha
import kotlinx.coroutines.delay
import unnamed.ActivityStackManager
import unnamed.BaseMvpFragment
import unnamed.CaptchaFactory
import unnamed.FragmentRegisterFirstSecondBinding
import unnamed.SendCodeUtil
import unnamed.ThemeColors
import unnamed.clickEffect

@SuppressLint("SetTextI18n")
class RegisterFirstSecondFragment :
    BaseMvpFragment<RegisterFirstSecondPresenter, RegisterModel>(), RegisterView,
    PasswordView.PasswordListener {

    private val binding: FragmentRegisterFirstSecondBinding by lazy {
        FragmentRegisterFirstSecondBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so smsSendType outlives this fragment and is reused by every
     * resend.
     */
    private val viewModel by activityViewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData builds the phone line from this bean, so callers must put it under
        // registerRequestBean in the arguments.
        arguments?.apply {
            mPresenter.registerRequestBean =
                getSerializable("registerRequestBean") as RegisterRequestBean?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initListeners() {
        super.initListeners()
        binding.titleBar.setBackClickListener {
            // When this nav controller call returns false, the host activity is closed instead.
            if (!NavHostFragment.findNavController(this@RegisterFirstSecondFragment).V()) {
                activity?.finish()
            }
        }.setEndIconClickListener {
            go2Activity(HelpCenterActivity::class.java)
        }
        binding.passwordView.setPasswordListener(this)
        // Resends over whichever channel was last stored in the view model.
        clickEffect(binding.tvResendCode) {
            mPresenter.getCodeApi("", viewModel.smsSendType)
        }
        clickEffect(binding.tvSendChannelFirst) {
            // Choosing a channel stores it, clears any partly typed code and requests a new code
            // at once.
            viewModel.smsSendType = "1"
            binding.passwordView.clearPassword()
            mPresenter.getCodeApi("", viewModel.smsSendType)
        }
        clickEffect(binding.tvSendChannelSecond) {
            viewModel.smsSendType = "2"
            binding.passwordView.clearPassword()
            mPresenter.getCodeApi("", viewModel.smsSendType)
        }
        // The countdown drives the button states: each tick locks resend and both channels, and
        // finishing unlocks them. The second channel is changed only while it is visible.
        mPresenter.initSendCodeUtil(object : SendCodeUtil.SendCodeListener {
            override fun onFinish() {
                binding.tvResendCode.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ce35728
                    )
                )
                binding.tvResendCode.text = requireHostActivity().getString(R.string.resend)
                binding.tvResendCode.isEnabled = true
                binding.tvSendChannelFirst.isEnabled = true
                if (binding.tvSendChannelSecond.isVisible) {
                    binding.tvSendChannelSecond.isEnabled = true
                    binding.tvSendChannelSecond.setBackgroundResource(R.drawable.shape_cbf25d366_r100)
                }
            }

            override fun onTick(time: Int) {
                binding.tvResendCode.setTextColor(
                    ThemeColors.getAttrColor(
                        requireContext(),
                        R.attr.color_c1e1e1e_cebffffff
                    )
                )
                // With time 30, the countdown string resource is filled with "30".
                val string = getString(R.string.resend_code_in_x_seconds, "$time")
                binding.tvResendCode.text = string
                binding.tvResendCode.isEnabled = false
                binding.tvSendChannelFirst.isEnabled = false
                if (binding.tvSendChannelSecond.isVisible) {
                    binding.tvSendChannelSecond.isEnabled = false
                    binding.tvSendChannelSecond.setBackgroundResource(R.drawable.shape_c3325d366_r100)
                }
            }
        })
    }

    override fun sendFirstCodeIfNeeded() {
        // The flag lets only the first call start the countdown, and any later call does nothing.
        if (mPresenter.isFirstCount) {
            mPresenter.startSendCodeUtil()
            mPresenter.isFirstCount = false
        }
    }

    override fun onTextChanged(changeText: String?) {

    }

    override fun onPasswordComplete() {
        val code = binding.passwordView.password
        // Only a full six-character code is sent for checking; a shorter value leaves the keyboard
        // open.
        if (code.length == 6) {
            mPresenter.checkSmsCodeApi(code)
            binding.passwordView.hideKeyboard()
        }
    }

    override fun onPasswordChanged(text: String?, complete: Boolean) {

    }

    override fun initData() {
        super.initData()
            binding.tvCodeSentTip.text =
                getString(R.string.the_verification_code_has_been_sent_to) + ":"
            // For countryCode 1 and mobile 5550100, this shows "+1 5550100".
            binding.tvPhoneNumber.text = "+" + mPresenter.registerRequestBean.countryCode + " " +
                    mPresenter.registerRequestBean.mobile

        lifecycleScope.c {
            // The code field gets the keyboard 500 ms after data setup rather than immediately.
            delay(500)
            binding.passwordView.showKeyboard()
        }
    }

    override fun navigateToSecond() {
        val bundle = Bundle()
        // Stored under the same key that onCreate reads, so the next step receives the same bean.
        bundle.putSerializable("registerRequestBean", mPresenter.registerRequestBean)
        NavHostFragment.findNavController(this@RegisterFirstSecondFragment).O(
            R.id.actionRegisterFirstToSecond,
            bundle
        )
    }

    override fun onLoginRedirect(handleType: Int, msg: String) {
        // Any LoginPwdActivity already on the stack is closed first, so only the new one, started
        // with handle_type 99, remains.
        ActivityStackManager.getInstance().finishActivity(LoginPwdActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("handle_type", 99)
        go2Activity(
            LoginPwdActivity::class.java, bundle
        )
        activity?.finish()
    }


    /**
     * Kept so that onDestroy can release it; each showCaptcha call replaces it.
     */
    private var captcha: Captcha? = null

    override fun onMessage(message: String) {
        super.onMessage(message)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showCaptcha() {
        captcha = CaptchaFactory.initCaptchaFromFunction(requireContext()) {
            // The captcha result becomes the first argument of getCodeApi, together with the
            // current channel.
            mPresenter.getCodeApi(it, viewModel.smsSendType)
        }
        captcha?.validate()
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the countdown while detaching, because the listener calls requireContext, which
        // throws once the fragment is detached.
        mPresenter.stopSendCodeUtil()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the captcha if one was created.
        captcha?.destroy()
    }

    companion object
}
